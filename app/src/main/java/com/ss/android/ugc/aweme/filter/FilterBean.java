package com.ss.android.ugc.aweme.filter;

import java.io.Serializable;

/** A filter of the camera and the editor, as the filter panel lists and applies it. */
public class FilterBean implements Serializable {
}
