package com.ss.android.ugc.aweme.creative.model;

import java.io.Serializable;

/**
 * The state of an AI generation that runs on while the editor is closed.
 */
public class AIGCOfflineModel implements Serializable {
}
