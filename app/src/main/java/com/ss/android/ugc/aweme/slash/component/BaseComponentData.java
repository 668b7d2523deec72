package com.ss.android.ugc.aweme.slash.component;

import java.io.Serializable;

/** The data that a component of a slash page is bound to, of whichever kind. */
public class BaseComponentData implements Serializable {
}
