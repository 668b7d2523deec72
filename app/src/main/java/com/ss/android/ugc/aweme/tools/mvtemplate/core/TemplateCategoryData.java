package com.ss.android.ugc.aweme.tools.mvtemplate.core;

import java.io.Serializable;

/**
 * A category of the template page.
 */
public class TemplateCategoryData implements Serializable {
    public String key;

    public final String getKey() {
        return key;
    }
}
