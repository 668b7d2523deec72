/*
 * Builds two lookup tables when the class loads, one for Source and one for
 * AIGCGenerationParamType, that turn an enum ordinal into a switch case number. In both tables the
 * T2I constant maps to 1, the T2V constant maps to 2, and every other constant stays 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;

public final class AigcSourceSwitchMap {
  public static final int[] $SwitchMap$com$ss$android$ugc$aweme$aigc$asynctask$Source;
  public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGCGenerationParamType;

  static {
    int[] iArr = new int[Source.values().length];
    // If a constant is missing at run time, the NoSuchFieldError is swallowed and its slot stays
    // 0, which selects the default case.
    try {
      iArr[Source.EDITOR_PRO_AIGC_T2I.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      iArr[Source.EDITOR_PRO_AIGC_T2V.ordinal()] = 2;
    } catch (NoSuchFieldError e2) {
    }
    $SwitchMap$com$ss$android$ugc$aweme$aigc$asynctask$Source = iArr;
    int[] typeArr = new int[AIGCGenerationParamType.values().length];
    try {
      typeArr[AIGCGenerationParamType.T2I_TYPE.ordinal()] = 1;
    } catch (NoSuchFieldError e3) {
    }
    try {
      typeArr[AIGCGenerationParamType.T2V_TYPE.ordinal()] = 2;
    } catch (NoSuchFieldError e4) {
    }
    $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGCGenerationParamType = typeArr;
  }
}
