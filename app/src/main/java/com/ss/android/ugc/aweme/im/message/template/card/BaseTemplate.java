package com.ss.android.ugc.aweme.im.message.template.card;

import java.io.Serializable;

/**
 * The card template of a chat message (the kinds of card stand as its subclasses); its members
 * come with the files that call them.
 */
public abstract class BaseTemplate implements Serializable {
}
