/*
 * Holds bind info items keyed by string, kept in insertion order by a LinkedHashMap.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoItem;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BindInfoHolder {
    public final Map<String, BindInfoItem> bindInfoItems = new LinkedHashMap<String, BindInfoItem>();
}
