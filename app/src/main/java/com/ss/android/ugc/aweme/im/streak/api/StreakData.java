package com.ss.android.ugc.aweme.im.streak.api;

/** A chat's streak, as its listeners are told of it when it changes. */
public class StreakData {
}
