/*
 * Holds thirteen three-argument functions, chosen by `kind` and shared one instance per kind.
 * Kinds 0 to 3 build float pairs from two flags. Kinds 4 to 10 write the third argument into a
 * `Uri.Builder` or into a map's "__PATH__" entry and return that same object. Kind 11 does
 * nothing. Kind 12 fills a view from a `ProductPropertyItem` and pads it. Several kinds ignore the
 * second argument entirely.
 */
package app.ui;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPropertyItem;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.text.a0;
import kotlin.text.u;

public class BuilderFunction extends Lambda implements Function3 {

    public final int kind;

    /**
     * One slot per kind, indexes 0 to 12; asking `getInstance` for any other kind throws
     * `IndexOutOfBoundsException`.
     */
    public static final AtomicReferenceArray cache = new AtomicReferenceArray(13);

    public BuilderFunction(int kind) {
        super(3);
        this.kind = kind;
    }

    /**
     * Lazily creates and caches the instance for a kind.
     */
    public static BuilderFunction getInstance(int kind1) {
        BuilderFunction ref = (BuilderFunction) cache.get(kind1);
        if (ref == null) {
            // `compareAndSet` installs a new instance only while the slot is still null. Threads
            // racing here all return whatever instance won, and the losers' objects are dropped.
            cache.compareAndSet(kind1, null, new BuilderFunction(kind1));
            return (BuilderFunction) cache.get(kind1);
        }
        return ref;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                boolean minusFirst = ((boolean) (Boolean) obj1);
                boolean negativeSecond = ((boolean) (Boolean) obj2);
                Integer pixelsNullable = (Integer) obj3;
                // A null third argument means 40 dp. Example: `minusFirst` true and
                // `negativeSecond` true give `Pair(0, -dpToPx(40))`.
                int dpIn = pixelsNullable != null ? ((int) pixelsNullable) : 40;
                float pixels = DpConverter.dpToPx(dpIn);
                final float signed = negativeSecond ? -pixels : pixels;
                if (minusFirst) {
                    return new kotlin.Pair(0.0f, signed);
                } else {
                    return new kotlin.Pair(signed, 0.0f);
                }

            case 1:
                boolean reverseFirst = ((boolean) (Boolean) obj1);
                boolean reverseSecond = ((boolean) (Boolean) obj2);
                float pixelsFixed = DpConverter.dpToPx(40);
                // Here the default sign is negative: `reverseSecond` false gives `-dpToPx(40)`,
                // and `reverseFirst` moves the value into the first slot.
                final float dir = reverseSecond ? pixelsFixed : -pixelsFixed;
                if (reverseFirst) {
                    return new kotlin.Pair(dir, 0.0f);
                } else {
                    return new kotlin.Pair(0.0f, dir);
                }

            case 2:
                // The second flag is only unboxed, so it must not be null, but it has no effect;
                // the first flag alone picks `(1.0, 0.5)` or `(0.5, 1.0)`.
                boolean startedFirst = ((boolean) (Boolean) obj1);
                ((Boolean) obj2).booleanValue();
                if (startedFirst) {
                    return new kotlin.Pair(1.0f, 0.5f);
                } else {
                    return new kotlin.Pair(0.5f, 1.0f);
                }

            case 3:
                boolean otherFirst = ((boolean) (Boolean) obj1);
                ((Boolean) obj2).booleanValue();
                // Same pattern as kind 2, picking `(1.0, 0.0)` or `(0.0, 1.0)`.
                if (otherFirst) {
                    return new kotlin.Pair(1.0f, 0.0f);
                } else {
                    return new kotlin.Pair(0.0f, 1.0f);
                }

            // Kinds 4, 5 and 10 apply `obj3` to the builder and return it for chaining.
            case 4:
                Uri.Builder builder = (Uri.Builder) obj1;
                builder.authority((String) obj3);
                return builder;

            case 5:
                Uri.Builder builder1 = (Uri.Builder) obj1;
                builder1.path((String) obj3);
                return builder1;

            case 6:
                Uri.Builder builder2 = (Uri.Builder) obj1;
                // List elements become path segments in list order.
                for (String s : (List<String>) obj3) {
                    builder2.appendPath(s);
                }
                return builder2;

            // Puts the new part in front of the stored path. When `a0.LJJJ` is false, the text is
            // the separator plus `a0.LJJZZI` of `obj3`. After that comes the old "__PATH__" value,
            // preceded by a separator when `u.LJJIII(old, separator)` is false. A non-String old
            // value is skipped.
            case 7:
                Map map = (Map) obj1;
                String pathPart = (String) obj3;
                StringBuilder sb = new StringBuilder();
                boolean pathEmpty = a0.LJJJ((CharSequence) pathPart);
                if (pathEmpty == false && pathPart != null) {
                    sb.append(File.separator);
                    String trimmed = a0.LJJZZI((CharSequence) pathPart).toString();
                    sb.append(trimmed);
                }
                Object exist = map.get("__PATH__");
                if (exist != null && (exist instanceof String) && (String) exist != null) {
                    String seg = (String) exist;
                    if (!u.LJJIII((String) seg, File.separator, false)) {
                        sb.append(File.separator);
                    }
                    sb.append(seg);
                }
                String newSeg = String.valueOf(sb);
                // The map is changed in place and returned, so the caller's map sees the new
                // "__PATH__".
                map.put("__PATH__", newSeg);
                return map;

            case 8:
                Uri.Builder builder3 = (Uri.Builder) obj1;
                String pathPart2 = (String) obj3;
                // The old path is read before `path()` overwrites it. The old tail is kept as
                // `suffix` only when it is non-empty and `u.LJJIII` accepts it against "/". It is
                // taken with `a0.LJJLIIIJJIZ` over the range starting at index 1.
                Uri uri = builder3.build();
                String pathStr = uri != null ? uri.getPath() : null;
                String suffix = null;
                if (pathStr != null && pathStr.length() != 0 && u.LJJIII((String) pathStr, "/", false)) {
                    String sub = a0.LJJLIIIJJIZ((String) pathStr, MathUtils.range(1, pathStr.length()));
                    suffix = sub != null ? sub : null;
                }
                // Sets the new path and then appends the old segments after it, so `obj3` ends up
                // in front of the earlier path.
                builder3.path(pathPart2);
                if (suffix != null && suffix.length() != 0) {
                    // The suffix is split on "/" so each old segment is appended on its own.
                    for (String part : suffix.split("/")) {
                        builder3.appendPath(part);
                    }
                }
                return builder3;

            // Mirror of kind 7: the stored path comes first and the trimmed `obj3` is appended
            // after it.
            case 9:
                Map map3 = (Map) obj1;
                String sfx = (String) obj3;
                StringBuilder sb3 = new StringBuilder();
                Object exist2 = map3.get("__PATH__");
                if (exist2 != null && (exist2 instanceof String) && (String) exist2 != null) {
                    String seg2 = (String) exist2;
                    if (!u.LJJIII((String) seg2, File.separator, false)) {
                        sb3.append(File.separator);
                    }
                    sb3.append(seg2);
                }
                boolean emptySfx = a0.LJJJ((CharSequence) sfx);
                if (emptySfx == false && sfx != null) {
                    sb3.append(File.separator);
                    String trimmedSfx = a0.LJJZZI((CharSequence) sfx).toString();
                    sb3.append(trimmedSfx);
                }
                String seg3 = String.valueOf(sb3);
                map3.put("__PATH__", seg3);
                return map3;

            case 10:
                Uri.Builder b = (Uri.Builder) obj1;
                b.appendPath((String) obj3);
                return b;

            case 11:
                // All three arguments are ignored.
                return Unit.INSTANCE;

            case 12:
                View v = (View) obj1;
                ProductPropertyItem item = (ProductPropertyItem) obj2;
                ((Number) obj3).intValue();
                // The view must contain `R.id.yne`; otherwise `tv` is null and `setText` throws.
                TextView tv = v.findViewById(com.ss.android.ugc.tiktok.lite.R.id.yne);
                tv.setText(item.propValue);
                // 24 dp and 12 dp are converted to pixels and then to int offsets before being
                // passed to `setPadding`.
                float px24 = DpConverter.dpToPx(24);
                float px12 = DpConverter.dpToPx(12);
                int finalTop = DimenUtils3.toPixelOffset(px12);
                int finalSidePx = DimenUtils3.toPixelOffset(px24);
                ViewPaddingUtils.setPadding(v, null, null, finalSidePx, finalTop, false, 19);
                return Unit.INSTANCE;
        }
        // Kinds outside 0 to 12 return null.
        return null;
    }
}
