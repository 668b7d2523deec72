/*
 * Captures the generic type List<? extends CompressionTier> at run time for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.poi.commonalbum.utils.CompressionTier;

import java.util.List;

public final class CompressionTierListType extends TypeToken<List<? extends CompressionTier>> {
}
