package com.ss.android.ugc.aweme.creative.model.edit;

import java.io.Serializable;

/**
 * One image of a photo post being edited, as the edit model keeps it. The build's files only pass it
 * on; its values come with the files that read them.
 */
public class SingleImageData implements Serializable {
}
