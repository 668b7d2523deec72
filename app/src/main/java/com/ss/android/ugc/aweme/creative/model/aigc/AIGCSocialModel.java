package com.ss.android.ugc.aweme.creative.model.aigc;

import java.io.Serializable;

/**
 * What an AI-generated post was shared with, as the share state keeps it.
 */
public class AIGCSocialModel implements Serializable {
}
