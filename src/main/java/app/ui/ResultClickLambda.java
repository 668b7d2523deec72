/*
 * Fills the analytics JSON for a click on an entity from the result fragment. It adds source,
 * position, coordinate, image URI and first search id, with is_user_add fixed at 0 and no
 * click_type. The object is changed in place, and any throwable raised while filling is rethrown
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;
import com.ss.android.ugc.aweme.ecommerce.search.vision.result.PhotoSearchResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ResultClickLambda extends LambdaBase implements Function1 {
    public final int position;
    public final String entityCoord;
    public final PhotoSearchResultFragment resultFragment;

    public ResultClickLambda(int position, String entityCoord, PhotoSearchResultFragment resultFragment) {
        this.position = position;
        this.entityCoord = entityCoord;
        this.resultFragment = resultFragment;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        try {
            JSONObject object = (JSONObject) value;
            object.put("words_source", "photo_search");
            object.put("words_position", position);
            object.put("entity_coord", entityCoord);
            // Unlike the scroll view's click data, no lookup in the view model's entity list
            // decides this value.
            object.put("is_user_add", 0);
            PhotoSearchBaseVM vm = resultFragment.viewModel;
            // A missing view model puts null, which removes raw_pic instead of storing it. The
            // same holds for first_photo_search_id below.
            object.put("raw_pic", vm != null ? vm.getImageTosUri(null) : null);
            PhotoSearchBaseVM vm1 = resultFragment.viewModel;
            object.put("first_photo_search_id", vm1 != null ? vm1.firstPhotoSearchId : null);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
