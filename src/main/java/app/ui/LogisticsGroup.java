/*
 * Holds the fields of one logistics group as public mutable fields, with a LogisticsGroupAdapter
 * bound to every instance through the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class LogisticsGroup extends Message<LogisticsGroup, LogisticsGroupBuilder> {
    public static final ProtoAdapter<LogisticsGroup> ADAPTER = new LogisticsGroupAdapter();
    public String item_quantity_desc;
    public String group_unique_key;
    public String group_title;
    public String group_sub_title;
    public String selected_logistics_service_id;
    public String logistics_title;
    public String product_panel_title;
    public String fulfill_title;
    public Integer sku_num;
    public String shipment_type_title;
    public Boolean disable_logistics_area_page;
    public List<String> main_order_ids = ListUtils15.newMutableList();
    public List<DeliveryOption> logistics = ListUtils15.newMutableList();
    public TitleDescMessage addon_desc_info;
    public SelectionArea logistic_expression_module;
    public SchemaInfo2 purchase_reward_banner;
    public FreeShippingAddonPanel free_shipping_addon_panel;
    public TemplateText2 group_rich_title;
    public LogisticsSelection group_logistics_panel_module;
    public PriceBreakdown group_shop_bill;
    /**
     * Starts empty rather than null, and LinkedHashMap keeps keys in the order they were first
     * inserted.
     */
    public Map<String, String> da_info = new LinkedHashMap<>();

    public LogisticsGroup() {
        // Each instance is built with ByteString.EMPTY as its unknown fields, so they add 0 bytes
        // to any size computed from unknownFields().
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public LogisticsGroupBuilder newBuilder() {
        return null;
    }
}
