package com.ss.android.ugc.aweme.effect;

import java.io.Serializable;

/**
 * One effect that the editor's effect panel lists.
 */
public class EffectModel implements Serializable {
}
