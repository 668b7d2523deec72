package com.ss.android.ugc.aweme.services.external;

/** The flows that use a creation template. */
public enum TemplateScene {
    AUTO_CUT
}
