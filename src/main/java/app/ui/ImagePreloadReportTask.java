/*
 * A four-argument callback that reports the outcome of one image preload. The constructor captures
 * two tags, the image model and two URL lists. invoke combines these with the callback's source
 * name, success flag, detail text and URL result, and forwards everything as one report to the
 * shared EcomResourceBystander instance, with the resource type fixed to IMAGE. It returns
 * Unit.INSTANCE, the Kotlin no-value result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigModel;
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander;
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceImageModel;

import java.util.List;

import kotlin.Unit;

public final class ImagePreloadReportTask extends ArityLambda implements QuadFunction {
    public final String primaryTag;
    public final String secondaryTag;
    public final EcomResourceImageModel imageModel;
    public final List<String> primaryUrls;
    public final List<String> secondaryUrls;
    public final Boolean extraFlag;

    public ImagePreloadReportTask(String primaryTag, String secondaryTag, EcomResourceImageModel imageModel, List<String> primaryUrls, List<String> secondaryUrls, Boolean extraFlag) {
        // Arity 4 matches the four parameters of invoke.
        super(4);
        this.primaryTag = primaryTag;
        this.secondaryTag = secondaryTag;
        this.imageModel = imageModel;
        this.primaryUrls = primaryUrls;
        this.secondaryUrls = secondaryUrls;
        this.extraFlag = extraFlag;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        EcomImageXConfigModel ecomImageXConfigModel;
        String url;
        // The untyped arguments must arrive in this order: source name, success flag, detail, URL
        // result; a null second argument throws on unboxing.
        String sourceName = (String) first;
        boolean succeeded = ((Boolean) second).booleanValue();
        String detail = (String) third;
        EcomImageUrlResult ecomImageUrlResult = (EcomImageUrlResult) fourth;
        EcomResourceBystander ecomResourceBystander = EcomResourceBystander.instance;
        String firstTag = this.primaryTag;
        String secondTag = this.secondaryTag;
        String path = this.imageModel.path;
        ResourceType resourceType = ResourceType.IMAGE;
        String value = resourceType.getValue();
        // The report carries only the two list sizes, not the URLs; a null list would throw here.
        Integer primaryCount = Integer.valueOf(this.primaryUrls.size());
        Integer secondaryCount = Integer.valueOf(this.secondaryUrls.size());
        Boolean flag = this.extraFlag;
        String width = null;
        // A null URL result leaves both url and width null in the report.
        if (ecomImageUrlResult != null) {
            url = ecomImageUrlResult.url;
        } else {
            url = null;
        }
        // width is read only when both the result and its config are present; otherwise it stays
        // null.
        if (!(ecomImageUrlResult == null || (ecomImageXConfigModel = ecomImageUrlResult.config) == null)) {
            width = ecomImageXConfigModel.width;
        }
        ecomResourceBystander.reportPreloadResult(firstTag, succeeded, secondTag, detail, path, value, primaryCount, secondaryCount, sourceName, flag, url, width);
        return Unit.INSTANCE;
    }
}
