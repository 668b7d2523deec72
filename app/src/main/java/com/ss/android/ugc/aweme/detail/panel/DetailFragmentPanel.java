package com.ss.android.ugc.aweme.detail.panel;

/**
 * The panel of a video detail page, which the page's holders keep.
 */
public class DetailFragmentPanel {
}
