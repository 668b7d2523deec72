/*
 * Shared colours, sizes and state that the rank entrance styles read through their manager field,
 * plus a store of pending states. getTypeColor maps a rank type to a colour, and
 * resolveDefaultColor chooses between the default and text colours by animation type; both fall
 * back to a fixed colour instead of failing. addPending files states by rank type in first-arrival
 * order and, within a type, by animation type under the shared comparator. Colours and pixel sizes
 * are resolved once in the constructor from the given context's resources and theme.
 */
package app.ui;

import app.lambda.RunnableTask119;

import android.content.Context;
import android.os.Looper;

import com.bytedance.android.livesdk.model.message.RankAnimationInfo;
import com.bytedance.android.livesdk.rank.api.RankAnimationType;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public final class RankAnimationManager {
    public Context context;
    public final boolean compact;
    public boolean animationEnabled;
    public long delayMillis;
    public RunnableTask119 hideRunnable;
    public RunnableTask119 showRunnable;
    public RankEntranceState currentInfo;
    /**
     * SlideInEndListener2 shows this state's text and icon when a slide-in ends; when it is null,
     * that step is skipped.
     */
    public RankEntranceState nextInfo;
    public final RankStyleProvider styleProvider;
    public final RankEntranceBinding owner;
    public final AnimationHost5 host;
    public RankEntranceState delayedInfo;
    public RankEntranceHolder currentStyle;
    /**
     * Put on the inner card at the start of the expand and slide-in styles, and on the root card
     * when a slide-in ends.
     */
    public final int accentColor;
    public final int iconSize;
    /**
     * Not final, and it is the fallback for both getTypeColor and resolveDefaultColor, so changing
     * it changes both.
     */
    public int textColor;
    public final BPEAHandler handler;
    public final int defaultColor;
    public final int dividerColor;
    public final int highlightColor;
    public final int borderColor;
    /**
     * Created empty here, so every type gets textColor until entries are added.
     */
    public final Map<Integer, Integer> typeColorMap;
    public final float paddingPx;
    public final Map<Integer, TreeMap<Integer, RankEntranceState>> pendingByType;
    public final int textSizeSp;
    public final float scaleFactor;
    public final float minScale;
    public final float heightPx;
    public final RankAnimationTypeComparator order;

    /**
     * With a map of {3 → red}, type 3 gives red, while type 5 and a null type both give textColor.
     */
    public final int getTypeColor(final Integer n) {
        Integer value;
        if (n != null) {
            final Integer n2 = this.typeColorMap.get(n);
            if (n2 != null) {
                value = n2;
            }
            else {
                value = this.textColor;
            }
        }
        else {
            value = this.textColor;
        }
        return value;
    }

    public final int resolveDefaultColor(final int n) {
        final RankAnimationType firstType = RankAnimationType.LIZ;
        // Only the four animation types LJIIZILJ, LJIIJ, LJIIJJI and LJIIL get textColor; any
        // other value, unknown ones included, gets defaultColor.
        if (n != RankAnimationType.LJIIZILJ.type) {
            if (n != RankAnimationType.LJIIJ.type) {
                if (n != RankAnimationType.LJIIJJI.type) {
                    if (n != RankAnimationType.LJIIL.type) {
                        return this.defaultColor;
                    }
                }
            }
        }
        return this.textColor;
    }

    public final void addPending(final RankEntranceState rankEntranceState) {
        final int type = rankEntranceState.rankDetail.rankInfo.type;
        final RankAnimationInfo animationInfo = rankEntranceState.animationInfo;
        int n;
        // A state without animationInfo is filed under LIZLLL's type.
        if (animationInfo != null) {
            n = animationInfo.type;
        }
        else {
            n = RankAnimationType.LIZLLL.type;
        }
        final StringBuilder append = StringBuilderUtils.newBuilder().append("updateDelayedAnimationTextInfo: ").append(type).append(", ").append(n).append(", ");
        final RankAnimationInfo animationInfo2 = rankEntranceState.animationInfo;
        final StringBuilder append2 = append.append((Object)((animationInfo2 != null) ? Integer.valueOf(animationInfo2.type) : null)).append(", ");
        final RankAnimationInfo animationInfo3 = rankEntranceState.animationInfo;
        Logger26.logDebug("Ranking Entrance Unification", StringBuilderUtils.build(append2.append((Object)((animationInfo3 != null) ? animationInfo3.getContent() : null)).append(", ").append((Object)rankEntranceState.text)));
        // Group pending states by rank type, ordered by animation type.
        final Map<Integer, TreeMap<Integer, RankEntranceState>> pendingByType = this.pendingByType;
        final Integer value = type;
        // The cast holds because the constructor creates pendingByType as a LinkedHashMap.
        final LinkedHashMap linkedHashMap = (LinkedHashMap)pendingByType;
        Object value2;
        if ((value2 = linkedHashMap.get(value)) == null) {
            value2 = new TreeMap(this.order);
            linkedHashMap.put(value, value2);
        }
        ((TreeMap<Integer, RankEntranceState>)value2).put(n, rankEntranceState);
    }

    /**
     * Every colour is read from resources or theme attributes here, so the context must be able to
     * resolve them; pixel sizes are truncated to int but paddingPx and heightPx are stored as
     * float. animationEnabled starts true, and the handler is built on the main looper.
     */
    public RankAnimationManager(final RankEntranceBinding owner, final AnimationHost5 host, final Context context, final boolean compact, final DefaultRankStyleProvider styleProvider) {
        this.owner = owner;
        this.host = host;
        this.context = context;
        this.compact = compact;
        this.styleProvider = styleProvider;
        this.iconSize = (int)DisplayUtils3.dpToPx(40.0f);
        this.accentColor = DisplayUtils3.getColorResource(R.color.a10);
        this.textColor = DisplayUtils3.getColorResource(R.color.cw);
        this.defaultColor = ThemeAttributeResolver.resolveThemeAttr(R.attr.ejn, this.context);
        this.dividerColor = DisplayUtils3.getColorResource(R.color.a5t);
        this.highlightColor = ThemeAttributeResolver.resolveThemeAttr(R.attr.esf, this.context);
        this.borderColor = ThemeAttributeResolver.resolveThemeAttr(R.attr.esh, this.context);
        this.typeColorMap = (Map<Integer, Integer>)new LinkedHashMap();
        this.paddingPx = (int)DisplayUtils3.dpToPx(11.0f);
        this.textSizeSp = 12;
        this.scaleFactor = 1.18f;
        this.minScale = 0.8f;
        this.heightPx = (int)DisplayUtils3.dpToPx(22.0f);
        this.order = RankAnimationTypeComparator.instance;
        this.pendingByType = new LinkedHashMap<Integer, TreeMap<Integer, RankEntranceState>>();
        this.animationEnabled = true;
        this.handler = new BPEAHandler(Looper.getMainLooper());
    }
}
