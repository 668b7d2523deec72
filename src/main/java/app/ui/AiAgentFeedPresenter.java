/*
 * Links an AI agent entrance to the product shown at the current carousel position. setPosition
 * stores the index. prepareParams then reads the product at that index from the dependency's
 * carousel info and writes its product id into the params map. It also builds a route through
 * getRouteProvider, applies the common params and routes with the click payload from the params.
 * Because both lookups use the stored position, setPosition must run before prepareParams, or the
 * first product (index 0) is used.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.AiAgentConfig;
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselInfoStruct;
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselProductStruct;
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterCoreModel;
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterWebModel;

import java.util.List;
import java.util.Map;

public final class AiAgentFeedPresenter extends AdActionHandler {
    /**
     * Supplies the carousel info; getDependency hands this same object back.
     */
    public final CarouselDependency dependency;
    /**
     * Index into the carousel's product list; it starts at 0 until setPosition is called.
     */
    public int position;

    public AiAgentFeedPresenter(CarouselDependency carouselDependency) {
        this.dependency = carouselDependency;
    }

    @Override
    public final CRouterCoreParams getRouteProvider(String str) {
        List<PhotoCarouselProductStruct> list;
        PhotoCarouselInfoStruct carouselInfo = this.dependency.getCarouselInfo();
        // Returns null when the carousel info is null, the product list is null, or getOrNull
        // yields no product for the stored position.
        if (!(carouselInfo == null || (list = carouselInfo.getProductList()) == null)) {
            PhotoCarouselProductStruct photoCarouselProductStruct = (PhotoCarouselProductStruct) ListUtils10.getOrNull(this.position, list);
            if (photoCarouselProductStruct != null) {
                // The agent config flag is true exactly when a question id is given. For example,
                // "q1" gives (true, "q1", botConfig) and null gives (false, null, botConfig). The
                // web model carries the product's web URL and anchor title.
                return new CRouterCoreParams(new CRouterCoreModel(null, 0, null, new CRouterWebModel(photoCarouselProductStruct.getWebUrl(), photoCarouselProductStruct.getAnchorTitle(), false, false, 0, null), null, null, null), new CRouterCustomBusinessModel(null, null, null, new AiAgentConfig(str != null, str, photoCarouselProductStruct.getBotConfig()), 95), 4);
            }
            return null;
        }
        return null;
    }

    @Override
    public final void setPosition(int i) {
        this.position = i;
    }

    @Override
    public final Object getDependency() {
        return this.dependency;
    }

    @Override
    public final void prepareParams(AiAgentParams aiAgentParams) {
        String str;
        List<PhotoCarouselProductStruct> list;
        Map<String, String> map = aiAgentParams.params;
        String str2 = AiAgentParams.productIdKey;
        PhotoCarouselInfoStruct carouselInfo = this.dependency.getCarouselInfo();
        // When the carousel info or product list is null, the product id falls back to null
        // instead of failing.
        if (carouselInfo == null || (list = carouselInfo.getProductList()) == null) {
            str = null;
        } else {
            PhotoCarouselProductStruct photoCarouselProductStruct = (PhotoCarouselProductStruct) ListUtils10.getOrNull(this.position, list);
            if (photoCarouselProductStruct != null) {
                str = photoCarouselProductStruct.getProductId();
            } else {
                str = null;
            }
        }
        // The product id key is written even when no product is found, in which case its value is
        // null.
        map.put(str2, str);
        // Only question-hint params pass their question id into the route; every other subclass
        // passes null.
        CRouterCoreParams routeProvider = aiAgentParams instanceof QuestionHintsParams ? getRouteProvider(((QuestionHintsParams) aiAgentParams).questionId) : getRouteProvider(null);
        // Common params are applied after the product id is stored and the route is built, and
        // before routing with the payload derived from these params.
        applyCommonParams(aiAgentParams);
        routeWithPayload(routeProvider, aiAgentParams.toEntranceInfo());
    }
}
