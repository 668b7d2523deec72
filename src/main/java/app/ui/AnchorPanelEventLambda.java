/*
 * Builds a one-argument callback that fills an EventParamsBuilder with analytics fields for a
 * product panel. The caller captures the values in the constructor. When the callback is invoked
 * with the builder, it writes those values, skipping any null optional ones. It also derives a
 * full-page flag from the model's panel config.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.config.AnchorPanelConfig;
import com.ss.android.ugc.aweme.ecommerce.model.ProductListModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnchorPanelEventLambda extends BaseLambda implements Function1 {
    public final String $enterFrom;
    public final String $authorId;
    public final String $groupId;
    public final List $productIds;
    public final Integer $requestType;
    public final int $scene;
    public final ProductListModel $productModel;

    /**
     * The argument order differs from the field order: i is the scene, and str, str2 and str3
     * become enterFrom, authorId and groupId.
     */
    public AnchorPanelEventLambda(int i,
                                  ProductListModel productListModel,
                                  Integer requestType,
                                  String str,
                                  String str2,
                                  String str3,
                                  List list) {
        // The 1 matches the single argument that Function1.invoke takes.
        super(1);
        this.$enterFrom = str;
        this.$authorId = str2;
        this.$groupId = str3;
        this.$productIds = list;
        this.$requestType = requestType;
        this.$scene = i;
        this.$productModel = productListModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an EventParamsBuilder fails here with a ClassCastException.
        EventParamsBuilder eventParams = (EventParamsBuilder) obj;
        eventParams.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        // Null strings are left out entirely rather than written as null values.
        if (this.$enterFrom != null) {
            eventParams.put("enter_from", this.$enterFrom);
        }
        if (this.$authorId != null) {
            eventParams.put("author_id", this.$authorId);
        }
        if (this.$groupId != null) {
            eventParams.put("group_id", this.$groupId);
        }
        // The ids are joined with a comma separator, so ids 11 and 12 give "11,12".
        eventParams.put(
                "product_ids",
                CollectionExtensions.joinToString(
                        this.$productIds,
                        ",",
                        null,
                        null,
                        null,
                        62
                )
        );
        if (this.$requestType != null) {
            int intValue = ((Integer) this.$requestType).intValue();

            eventParams.put("req_type", Integer.valueOf(intValue));
        }
        eventParams.put("scene", this.$scene);
        ProductListModel productListModel = this.$productModel;
        // The flag stays 0 when the model or its panel config is null; it becomes 1 only when the
        // config reports full screen.
        boolean z = false;
        if (productListModel != null) {
            AnchorPanelConfig panelConfig = productListModel.getPanelConfig();
            if (panelConfig != null) {
                z = panelConfig.getPanelFullScreen();
            }
        }
        eventParams.put("is_full_page", z ? 1 : 0);
        return Unit.INSTANCE;
    }
}
