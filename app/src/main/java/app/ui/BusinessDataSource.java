/*
 * Supplies the business, common, global and template key-value maps a card needs.
 */
package app.ui;

import java.util.Map;

public interface BusinessDataSource {
    Map<String, String> getBusinessData();

    Map<String, String> getCommonData();

    Map<String, Object> getGlobalProps();

    Map<String, Object> getTemplateData();
}
