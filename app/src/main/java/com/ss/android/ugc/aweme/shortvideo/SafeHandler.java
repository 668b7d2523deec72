package com.ss.android.ugc.aweme.shortvideo;

/** The recorder's handler of focus and other camera callbacks, held weakly by its listeners. */
public class SafeHandler {
}
