package com.ss.android.ugc.aweme.commercialize.model;

import java.io.Serializable;

/**
 * When an ad's component appears: its appear type.
 */
public class AnoleComponentAppearModel implements Serializable {
    public String type;

    public final String getType() {
        return type;
    }
}
