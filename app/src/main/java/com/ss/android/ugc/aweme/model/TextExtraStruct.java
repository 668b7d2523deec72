package com.ss.android.ugc.aweme.model;

/**
 * A marked span of a text (a mention, a hashtag ...), as comments and captions carry them.
 */
public class TextExtraStruct {
}
