/*
 * Wraps a sticker store update as a single-argument Function1 so the caller can supply the
 * continuation later. The constructor captures a DAO, a string and a list. invoke(obj) treats its
 * argument as the _03KS continuation and forwards all four values to a static store routine chosen
 * by the selector, returning that routine's result unchanged.
 */
package Y;

import X._03KS;
import X.AddedStickerSetDao;
import X.AiSelfStickerDao;
import X.AISelfStickerStore;
import X.FavouriteStickerDao;
import X.FavouriteStickerDao2;
import X.StickerSetStore;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class AObjectS74S1200000_10 implements Function1 {
    /**
     * 0 syncs through AISelfStickerStore with an AiSelfStickerDao, 1 replaces all through
     * FavouriteStickerDao with a FavouriteStickerDao2, and 2 refreshes sets through
     * StickerSetStore with an AddedStickerSetDao. l1 must be of the matching class or the cast
     * throws, and other values return null.
     */
    public final int $t;
    public Object l1;
    public String s0;
    public Object l2;

    public AObjectS74S1200000_10(Object obj, String str, Object obj2, int i) {
        this.$t = i;
        this.l1 = obj;
        this.s0 = str;
        this.l2 = obj2;
    }

    public static final Object invoke$0(AObjectS74S1200000_10 self, Object obj) {
        AiSelfStickerDao aiSelfStickerDao = (AiSelfStickerDao) self.l1;
        String str = self.s0;
        List list = (List) self.l2;
        _03KS continuation = (_03KS) obj;
        return AISelfStickerStore.syncEntities(aiSelfStickerDao, str, list, continuation);
    }

    public static final Object invoke$1(AObjectS74S1200000_10 self, Object obj) {
        FavouriteStickerDao2 stickerDao = (FavouriteStickerDao2) self.l1;
        String str = self.s0;
        List list = (List) self.l2;
        _03KS continuation = (_03KS) obj;
        return FavouriteStickerDao.replaceAllImpl(stickerDao, str, list, continuation);
    }

    public static final Object invoke$2(AObjectS74S1200000_10 self, Object obj) {
        AddedStickerSetDao stickerSetDao = (AddedStickerSetDao) self.l1;
        String str = self.s0;
        List list = (List) self.l2;
        _03KS continuation = (_03KS) obj;
        return StickerSetStore.refreshStickerSetsInternal(stickerSetDao, str, list, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            default:
                return null;
        }
    }
}
