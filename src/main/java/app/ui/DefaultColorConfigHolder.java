/*
 * Supplies a fixed EcFypProductSelectCardColorConfig. ShaderConfigFactory passes it as the default
 * for the settings lookup and substitutes it when that lookup returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.EyeXYZ;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.OpenGLShaderParamConfig;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.RGB;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.settings.EcFypProductSelectCardColorConfig;

public final class DefaultColorConfigHolder {
    /**
     * The two OpenGLShaderParamConfig arguments carry the same colours, floats and eye position as
     * brightShader and darkShader in ShaderConfigFactory.selectShaderConfig, in that order.
     * Changing one set without the other makes the settings path and the fixed path render
     * differently.
     */
    public static final EcFypProductSelectCardColorConfig DEFAULT_CONFIG =
            new EcFypProductSelectCardColorConfig(
                    false,
                    1,
                    new OpenGLShaderParamConfig(new RGB(255, 92, 120),
                            new RGB(255, 155, 100),
                            new RGB(252, 94, 122),
                            0.8f,
                            0.5f,
                            3.0f,
                            0.06f,
                            new EyeXYZ(3.0f, -2.7f, -1.0f)
                    ),
                    new OpenGLShaderParamConfig(new RGB(86, 22, 76),
                            new RGB(64, 41, 111),
                            new RGB(27, 14, 49),
                            0.8f,
                            0.54f,
                            2.5f,
                            0.2f,
                            new EyeXYZ(3.0f, -2.7f, -1.0f)
                    )
            );
}
