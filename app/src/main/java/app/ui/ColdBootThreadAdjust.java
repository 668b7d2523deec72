package app.ui;

import kotlin.Lazy;

public final class ColdBootThreadAdjust {
   public static final Lazy value = LazyFactory2.create(new ColdBootThreadAdjustFetcher());
}
