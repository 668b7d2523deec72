/*
 * Gson TypeToken subclass that keeps the List<DeclarationInfoStruct> generic type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.DeclarationInfoStruct;

import java.util.List;

public class DeclarationInfoStructListType extends TypeToken<List<DeclarationInfoStruct>> {
}
