/*
 * Action-sheet card that also hands out its parsed financial product data.
 */
package app.ui;

import com.bytedance.pipo.ttpay.model.FinancialProductDO;

public interface FinancialCard extends ActionSheetCard {
    FinancialProductDO getData();
}
