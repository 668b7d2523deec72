package com.ss.android.ugc.aweme.creative.model;

import java.io.Serializable;

/**
 * The auto cut state of a creation: whether it was cut from a backward auto cut process.
 */
public class AutoCutModel implements Serializable {
    public boolean backwardAutoCutProcess;
}
