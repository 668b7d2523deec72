/*
 * Builds a table when the class loads that maps AIGCGenerationParamType ordinals to switch case
 * numbers. T2V_TYPE becomes 1 and T2I_TYPE becomes 2, the reverse of AigcSourceSwitchMap's order,
 * and all other constants stay 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;

public final class EditorProParamTypeSwitchMap {
  public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGCGenerationParamType;

  static {
    int[] iArr = new int[AIGCGenerationParamType.values().length];
    try {
      iArr[AIGCGenerationParamType.T2V_TYPE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      iArr[AIGCGenerationParamType.T2I_TYPE.ordinal()] = 2;
    } catch (NoSuchFieldError e2) {
    }
    $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGCGenerationParamType = iArr;
  }
}
