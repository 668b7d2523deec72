/*
 * Fills the analytics JSON for a click on an entity chip in the photo entity scroll view. It adds
 * source, position, coordinate, a user-added flag, image URI, first search id and click type. The
 * object is changed in place.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class EntityClickLambda extends LambdaBase implements Function1 {
    public final Integer position;
    public final String entityCoord;
    public final PhotoEntityScrollView entityScrollView;
    public final String clickType;

    public EntityClickLambda(Integer position, String entityCoord, PhotoEntityScrollView entityScrollView, String clickType) {
        this.position = position;
        this.entityCoord = entityCoord;
        this.entityScrollView = entityScrollView;
        this.clickType = clickType;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        try {
            JSONObject object = (JSONObject) value;
            object.put("words_source", "photo_search");
            // position is unboxed here, so a null position throws before the remaining keys are
            // written.
            object.put("words_position", position.intValue());
            object.put("entity_coord", entityCoord);
            PhotoSearchBaseVM vm = entityScrollView.searchViewModel;
            List list;
            int i;
            // Example: if entityCoord appears in the view model's entityList, i is 1 and
            // is_user_add becomes 0. If it is absent, or there is no view model or list,
            // is_user_add becomes 1.
            if (vm != null && (list = vm.entityList) != null && ListUtils17.containsItem(list, entityCoord)) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                object.put("is_user_add", 0);
            } else {
                object.put("is_user_add", 1);
            }
            PhotoSearchBaseVM vm1 = entityScrollView.searchViewModel;
            // Each read of the view model is null-checked again. A missing view model puts null,
            // which removes raw_pic and first_photo_search_id instead of storing them.
            object.put("raw_pic", vm1 != null ? vm1.getImageTosUri(null) : null);
            PhotoSearchBaseVM vm2 = entityScrollView.searchViewModel;
            object.put("first_photo_search_id", vm2 != null ? vm2.firstPhotoSearchId : null);
            object.put("click_type", clickType);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Checked exceptions from the JSON calls leave unchanged through this helper.
            throw sneakyRethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
