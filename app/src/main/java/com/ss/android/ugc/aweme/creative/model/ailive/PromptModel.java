package com.ss.android.ugc.aweme.creative.model.ailive;

import java.io.Serializable;

/**
 * One prompt of an AI live creation.
 */
public class PromptModel implements Serializable {
    public String prompt;

    public final String getPrompt() {
        return prompt;
    }
}
