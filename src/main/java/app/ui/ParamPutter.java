/*
 * Writes one key/value pair into a target of the tag's kind and returns that same target, so calls
 * can be chained or folded over many entries. Targets are a Uri.Builder (query parameters), a Map
 * (mostly string values) or a Bundle/BaseBundle (typed values). Numbers are converted with the
 * Number method each tag names. Booleans become "1"/"0" for maps and URIs but stay typed in
 * bundles, and iterables are joined with commas. The casts in each runN fix which target and value
 * types a tag accepts, and unknown tags return null.
 */
package app.ui;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import java.util.Map;

public class ParamPutter extends LambdaBase implements SuspendFunction3 {
    /**
     * Selects which runN invoke uses; it is the only state, so one instance can be reused for any
     * number of puts of the same kind.
     */
    public final int tag;

    public ParamPutter(int tag) {
        super(3);
        this.tag = tag;
    }

    public static Object run0(ParamPutter self, Object target, Object key, Object value) {
        Uri.Builder builder = (Uri.Builder) target;
        String name = (String) key;
        // longValue truncates fractions, so 2.9 becomes "2"; appendQueryParameter then encodes the
        // name and value.
        String text = String.valueOf(((Number) value).longValue());
        if (text != null) {
            builder.appendQueryParameter(name, text);
        }
        return builder;
    }

    public static Object run1(ParamPutter self, Object target, Object key, Object value) {
        Map map = (Map) target;
        // Stores "1" for true and "0" for false; a null value fails on unboxing with
        // NullPointerException.
        map.put(key, ((Boolean) value).booleanValue() ? "1" : "0");
        return map;
    }

    public static Object run10(ParamPutter self, Object target, Object key, Object value) {
        BaseBundle bundle = (BaseBundle) target;
        // The long is stored as a typed value, not converted to a string as in the map and URI
        // tags.
        bundle.putLong((String) key, ((Number) value).longValue());
        return bundle;
    }

    public static Object run11(ParamPutter self, Object target, Object key, Object value) {
        Bundle bundle = (Bundle) target;
        // putFloat is declared on Bundle rather than BaseBundle, hence the narrower cast than in
        // the other bundle tags.
        bundle.putFloat((String) key, ((Number) value).floatValue());
        return bundle;
    }

    public static Object run12(ParamPutter self, Object target, Object key, Object value) {
        Map map = (Map) target;
        // doubleValue always gives a decimal form, so an Integer 3 becomes "3.0".
        String text = String.valueOf(((Number) value).doubleValue());
        if (text != null) {
            map.put(key, text);
        }
        return map;
    }

    public static Object run13(ParamPutter self, Object target, Object key, Object value) {
        Uri.Builder builder = (Uri.Builder) target;
        String name = (String) key;
        String text = String.valueOf(((Number) value).doubleValue());
        if (text != null) {
            builder.appendQueryParameter(name, text);
        }
        return builder;
    }

    public static Object run14(ParamPutter self, Object target, Object key, Object value) {
        Map map = (Map) target;
        // The only map tag that keeps the value's own type; a null value is skipped, so no key is
        // added.
        if (value != null) {
            map.put(key, value);
        }
        return map;
    }

    public static Object run15(ParamPutter self, Object target, Object key, Object value) {
        Uri.Builder builder = (Uri.Builder) target;
        String name = (String) key;
        String text = (String) value;
        // A null string adds no parameter, so the URI gets no entry for this key.
        if (text != null) {
            builder.appendQueryParameter(name, text);
        }
        return builder;
    }

    public static Object run16(ParamPutter self, Object target, Object key, Object value) {
        Map map = (Map) target;
        // The Iterable is passed to ListUtils10.joinToString with "," as the separator, and the
        // joined text is stored as the value.
        String text = ListUtils10.joinToString((Iterable) value, ",", null, null, null, 62);
        if (text != null) {
            map.put(key, text);
        }
        return map;
    }

    public static Object run17(ParamPutter self, Object target, Object key, Object value) {
        Uri.Builder builder = (Uri.Builder) target;
        String name = (String) key;
        String text = ListUtils10.joinToString((Iterable) value, ",", null, null, null, 62);
        if (text != null) {
            builder.appendQueryParameter(name, text);
        }
        return builder;
    }

    public static Object run18(ParamPutter self, Object target, Object key, Object value) {
        Map map = (Map) target;
        // String.valueOf turns a null value into the text "null", so unlike tag 14 the key is
        // always written.
        map.put(key, String.valueOf(value));
        return map;
    }

    public static Object run19(ParamPutter self, Object target, Object key, Object value) {
        Uri.Builder builder = (Uri.Builder) target;
        // As in tag 18, a null value is sent as the string "null".
        builder.appendQueryParameter((String) key, String.valueOf(value));
        return builder;
    }

    public static Object run2(ParamPutter self, Object target, Object key, Object value) {
        BaseBundle bundle = (BaseBundle) target;
        bundle.putDouble((String) key, ((Number) value).doubleValue());
        return bundle;
    }

    public static Object run20(ParamPutter self, Object target, Object key, Object value) {
        Uri.Builder builder = (Uri.Builder) target;
        // Uses the same "1"/"0" encoding as tag 1, applied to a query parameter.
        builder.appendQueryParameter((String) key, ((Boolean) value).booleanValue() ? "1" : "0");
        return builder;
    }

    public static Object run21(ParamPutter self, Object target, Object key, Object value) {
        Uri.Builder builder = (Uri.Builder) target;
        String name = (String) key;
        // intValue truncates fractions, so 3.7 gives "3".
        String text = String.valueOf(((Number) value).intValue());
        if (text != null) {
            builder.appendQueryParameter(name, text);
        }
        return builder;
    }

    public static Object run3(ParamPutter self, Object target, Object key, Object value) {
        Uri.Builder builder = (Uri.Builder) target;
        String name = (String) key;
        // floatValue narrows a double to float precision before it is formatted.
        String text = String.valueOf(((Number) value).floatValue());
        if (text != null) {
            builder.appendQueryParameter(name, text);
        }
        return builder;
    }

    public static Object run4(ParamPutter self, Object target, Object key, Object value) {
        Map map = (Map) target;
        String text = String.valueOf(((Number) value).intValue());
        if (text != null) {
            map.put(key, text);
        }
        return map;
    }

    public static Object run5(ParamPutter self, Object target, Object key, Object value) {
        Bundle bundle = (Bundle) target;
        // Delegates to ViewUtils2.putString with the arguments in the order key, value, bundle.
        ViewUtils2.putString((String) key, (String) value, bundle);
        return bundle;
    }

    public static Object run6(ParamPutter self, Object target, Object key, Object value) {
        Map map = (Map) target;
        String text = String.valueOf(((Number) value).longValue());
        if (text != null) {
            map.put(key, text);
        }
        return map;
    }

    public static Object run7(ParamPutter self, Object target, Object key, Object value) {
        BaseBundle bundle = (BaseBundle) target;
        // Unboxes the Boolean, so a null value throws NullPointerException.
        bundle.putBoolean((String) key, (Boolean) value);
        return bundle;
    }

    public static Object run8(ParamPutter self, Object target, Object key, Object value) {
        Map map = (Map) target;
        String text = String.valueOf(((Number) value).floatValue());
        if (text != null) {
            map.put(key, text);
        }
        return map;
    }

    public static Object run9(ParamPutter self, Object target, Object key, Object value) {
        BaseBundle bundle = (BaseBundle) target;
        // intValue truncates and narrows: a Long 4294967297 becomes 1.
        bundle.putInt((String) key, ((Number) value).intValue());
        return bundle;
    }

    @Override
    public Object invoke(Object target, Object key, Object value) {
        // The tag picks the converter; target, key and value are passed through unchanged.
        switch (tag) {
            case 0:
                return run0((ParamPutter) this, target, key, value);
            case 1:
                return run1((ParamPutter) this, target, key, value);
            case 2:
                return run2((ParamPutter) this, target, key, value);
            case 3:
                return run3((ParamPutter) this, target, key, value);
            case 4:
                return run4((ParamPutter) this, target, key, value);
            case 5:
                return run5((ParamPutter) this, target, key, value);
            case 6:
                return run6((ParamPutter) this, target, key, value);
            case 7:
                return run7((ParamPutter) this, target, key, value);
            case 8:
                return run8((ParamPutter) this, target, key, value);
            case 9:
                return run9((ParamPutter) this, target, key, value);
            case 10:
                return run10((ParamPutter) this, target, key, value);
            case 11:
                return run11((ParamPutter) this, target, key, value);
            case 12:
                return run12((ParamPutter) this, target, key, value);
            case 13:
                return run13((ParamPutter) this, target, key, value);
            case 14:
                return run14((ParamPutter) this, target, key, value);
            case 15:
                return run15((ParamPutter) this, target, key, value);
            case 16:
                return run16((ParamPutter) this, target, key, value);
            case 17:
                return run17((ParamPutter) this, target, key, value);
            case 18:
                return run18((ParamPutter) this, target, key, value);
            case 19:
                return run19((ParamPutter) this, target, key, value);
            case 20:
                return run20((ParamPutter) this, target, key, value);
            case 21:
                return run21((ParamPutter) this, target, key, value);
            default:
                return null;
        }
    }
}
