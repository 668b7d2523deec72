/*
 * Shared search debug constants: the labels V0 to V5 paired by index with the codes 0 to 5, plus
 * one Keva repository.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SearchDebugSettings {

   public static final List<String> versionNames = CollectionsKt.listOf(new String[]{"V0", "V1", "V2", "V3", "V4", "V5"});
   public static final List<Integer> versionCodes = CollectionsKt.listOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5)});
   /**
    * Opened once when the class loads; SearchMergeSwitchProvider reads its merge override from
    * this repository.
    */
   public static final Keva debugRepo = Keva.getRepo("search_debug_aio_settings");
}
