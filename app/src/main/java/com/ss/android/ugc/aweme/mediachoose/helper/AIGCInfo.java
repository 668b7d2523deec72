package com.ss.android.ugc.aweme.mediachoose.helper;

import java.io.Serializable;

/**
 * The AI generation label that a chosen media carries.
 */
public class AIGCInfo implements Serializable {
}
