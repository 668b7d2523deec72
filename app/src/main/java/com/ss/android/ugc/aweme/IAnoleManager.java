package com.ss.android.ugc.aweme;

/**
 * The manager of a page's anole (dynamic template) slots, handed to the slots that it fills.
 */
public interface IAnoleManager {
}
