/*
 * A Gson TypeToken subclass that captures the generic type List<PopupTrigger>, so JSON can be
 * parsed straight into that list type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopupTrigger;

import java.util.List;

public class PopupTriggerListType extends TypeToken<List<PopupTrigger>> {
}
