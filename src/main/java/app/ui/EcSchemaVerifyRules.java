/*
 * Supplies a fixed default EcSchemaVerifyRulesModel whose top-level flag is off and whose nested
 * rules leave most fields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.schema.EcSchemaVerifyRulesModel;

/**
 * 电商 Schema 校验规则默认值
 */
public final class EcSchemaVerifyRules {

    /**
     * Built once when the class loads, so every reader of DEFAULT_RULES shares the same object.
     */
    public static final EcSchemaVerifyRulesModel DEFAULT_RULES = new EcSchemaVerifyRulesModel(
            false,
            new EcSchemaVerifyRulesModel.BlockRules(null, null, null, null, 15, null),
            new EcSchemaVerifyRulesModel.SchemaRules(0, null, null, null, null, false, null, 127, null),
            new EcSchemaVerifyRulesModel.QueryRules(false, null, null, 0, null, null, null, 0, 255, null),
            new EcSchemaVerifyRulesModel.DebugRules(0, null, 3, null)
    );
}
