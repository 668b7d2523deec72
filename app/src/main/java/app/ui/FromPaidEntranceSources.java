/*
 * Supplies the three source tags for paid-content entrances as a list, as a no-argument Kotlin
 * function.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FromPaidEntranceSources extends Lambda implements Function0 {
  @Override
  public final Object invoke() {
    // A new array and list are built on every call, keeping the order written here.
    return CollectionsKt.listOf(new String[]{"from_paid_collection",
                                    "from_paid_content_detail_cta_entrance",
                                    "from_paid_content_detail_video_list_entrance"});
  }

  public FromPaidEntranceSources() {
    super(0);
  }
}
