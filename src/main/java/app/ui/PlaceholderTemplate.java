/*
 * Binds a template's placeholder, image and palette properties onto an ImageLoadPresenter view.
 * createView supplies the presenter. dispatchEvent first lets the base class handle the event,
 * then resolves the placeholder template to an Integer and sets it. Next it reads the image prop
 * as a map and tries each urlPathKeys entry until one yields a non-empty string. For that first
 * hit it parses the optional numeric props into the presenter's height, tolerance, lightness,
 * chroma and threshold setters. It then resolves the hit as a palette URL and caches it in
 * extraVars under paletteUrl, so later dispatches compare against the stored value.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.nimblecard.tako.model.NimbleViewProps;
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlaceholderTemplate extends BaseNimbleViewManager {

    @Override
    public final View createView(Context context) {
        // Each call builds a fresh presenter. dispatchEvent casts getView() back to
        // ImageLoadPresenter, so the view returned here must stay that type.
        return new ImageLoadPresenter(context);
    }

    @Override
    public final void dispatchEvent(Map<String, ? extends Object> eventData, NimbleItemData itemData) {
        // The base class handles the event before any property below is read or applied.
        super.dispatchEvent(eventData, itemData);
        TemplateData data = this.templateData;
        NimbleViewProps props = data != null ? data.props : null;
        // The cast depends on createView having produced an ImageLoadPresenter; any other view
        // type would throw ClassCastException here.
        ImageLoadPresenter view = (ImageLoadPresenter) getView();

        String template = props != null ? props.placeholder : null;
        Object result;
        if (template != null) {
            // resolveValue evaluates the placeholder template. When there is no props or no
            // placeholder, result stays null and is later passed to setPlaceholder as null.
            result = resolveValue(template);
        } else {
            result = null;
        }
        // Converts the resolved value to the property's target type
        Class<?> targetType = Integer.class;
        if (targetType == Double.class) {
            result = ValueCastUtils.toDouble(result);
        } else if (targetType == Float.class) {
            result = ValueCastUtils.toFloat(result);
        } else if (targetType == Integer.class) {
            result = ValueCastUtils.toInteger(result);
        } else if (targetType == Long.class) {
            result = ValueCastUtils.toLong(result);
        } else if (targetType == String.class) {
            result = result != null ? result.toString() : null;
        } else if (targetType != String.class && targetType != Map.class) {
            // A map is round-tripped through JSON so Gson can bind its entries onto targetType. If
            // that fails, the exception is reported and the map is kept unchanged.
            if (result instanceof Map && !Map.class.isAssignableFrom(targetType)) {
                try {
                    Gson gson = GsonProvider.getGson();
                    result = gson.fromJson(gson.toJson(result), targetType);
                } catch (Exception e) {
                    ExceptionReporter.report(e);
                }
            } else if (result instanceof List) {
                try {
                    // The element type comes from the token. The conversion only happens when
                    // targetType is itself a List type.
                    Type listType = new IntegerTypeToken3().getType();
                    if (List.class.isAssignableFrom(targetType)) {
                        Gson gson = GsonProvider.getGson();
                        result = gson.fromJson(gson.toJson(result), listType);
                    }
                } catch (Exception e) {
                    ExceptionReporter.report(e);
                }
            } else if (result instanceof String && List.class.isAssignableFrom(targetType)) {
                // A string headed for a list type is converted by LayoutStyleKt.toList.
                result = LayoutStyleKt.toList((String) result);
            }
        }
        // Anything that did not end up as an Integer, including the null from a missing
        // placeholder, is passed to the presenter as null.
        view.setPlaceholder(result instanceof Integer ? (Integer) result : null);
        if (props != null) {
            String imageTemplate = props.image;
            if (imageTemplate != null) {
                Object prop = getProp(imageTemplate);
                // The image prop must resolve to a map. Any other value, or none, skips the whole
                // image and palette section.
                Map<String, ? extends Object> input = prop instanceof Map ? (Map) prop : null;
                if (input != null) {
                    // Keys are tried in list order. For example, if the first key yields null or
                    // an empty string and the second yields text, the second key's text is used.
                    List<String> keys = props.urlPathKeys;
                    if (keys != null) {
                        Iterator<String> it = keys.iterator();
                        String str = null;
                        while (it.hasNext()) {
                            String element = it.next();
                            // callAbility is evaluated with the key and the image map, and its
                            // result is turned into text with toString.
                            Object obj = callAbility(element, input);
                            str = obj != null ? obj.toString() : null;
                            // The first non-empty result ends the method through the return below,
                            // so later keys are never evaluated. If no key qualifies, the optional
                            // props and palette URL are left untouched.
                            if (StringParser.isNotEmpty(str)) {

                                if (str != null) {
                                    // Each optional numeric prop below is applied only when it is
                                    // present and FloatParser returns a value. An unparseable
                                    // string leaves that presenter setting as it was.
                                    String transparentHeight = props.transparentHeight;
                                    if (transparentHeight != null) {
                                        Float parsed = FloatParser.parseFloat(transparentHeight);
                                        if (parsed != null) {
                                            // Heights go through DpConverter2.toDp and then
                                            // DimensionUtils2.toPx, so the setter receives an int.
                                            float dpValue = DpConverter2.toDp(parsed);
                                            int pxValue = DimensionUtils2.toPx(dpValue);
                                                ((ImageLoadPresenter) getView()).setTransparentHeight(pxValue);
                                        }
                                    }
                                    String gradientHeight = props.gradientHeight;
                                    if (gradientHeight != null) {
                                        Float parsed = FloatParser.parseFloat(gradientHeight);
                                        if (parsed != null) {
                                            float dpValue = DpConverter2.toDp(parsed);
                                            int pxValue = DimensionUtils2.toPx(dpValue);
                                                ((ImageLoadPresenter) getView()).setGradientHeight(pxValue);
                                        }
                                    }
                                    String mergingTolerance = props.mergingTolerance;
                                    if (mergingTolerance != null) {
                                        Float parsed = FloatParser.parseFloat(mergingTolerance);
                                        if (parsed != null) {
                                            // Tolerance, lightness, chroma and threshold values
                                            // reach the presenter as the parsed float, with no
                                            // unit conversion.
                                            float value = parsed.floatValue();
                                                ((ImageLoadPresenter) getView()).setMergingTolerance(value);
                                        }
                                    }
                                    String lightnessAddition = props.lightnessAddition;
                                    if (lightnessAddition != null) {
                                        Float parsed = FloatParser.parseFloat(lightnessAddition);
                                        if (parsed != null) {
                                            float value = parsed.floatValue();
                                                ((ImageLoadPresenter) getView()).setLightnessAddition(value);
                                        }
                                    }
                                    String chromaFrom = props.chromaFrom;
                                    if (chromaFrom != null) {
                                        Float parsed = FloatParser.parseFloat(chromaFrom);
                                        if (parsed != null) {
                                            float value = parsed.floatValue();
                                                ((ImageLoadPresenter) getView()).setChromaFrom(value);
                                        }
                                    }
                                    String chromaTo = props.chromaTo;
                                    if (chromaTo != null) {
                                        Float parsed = FloatParser.parseFloat(chromaTo);
                                        if (parsed != null) {
                                            float value = parsed.floatValue();
                                                ((ImageLoadPresenter) getView()).setChromaTo(value);
                                        }
                                    }
                                    String lightnessFrom = props.lightnessFrom;
                                    if (lightnessFrom != null) {
                                        Float parsed = FloatParser.parseFloat(lightnessFrom);
                                        if (parsed != null) {
                                            float value = parsed.floatValue();
                                                ((ImageLoadPresenter) getView()).setLightnessFrom(value);
                                        }
                                    }
                                    String lightnessTo = props.lightnessTo;
                                    if (lightnessTo != null) {
                                        Float parsed = FloatParser.parseFloat(lightnessTo);
                                        if (parsed != null) {
                                            float value = parsed.floatValue();
                                                ((ImageLoadPresenter) getView()).setLightnessTo(value);
                                        }
                                    }
                                    String strategyThreshold = props.strategyThreshold;
                                    if (strategyThreshold != null) {
                                        Float parsed = FloatParser.parseFloat(strategyThreshold);
                                        if (parsed != null) {
                                            float value = parsed.floatValue();
                                                ((ImageLoadPresenter) getView()).setStrategyThreshold(value);
                                        }
                                    }

                                    // The palette URL is cached in extraVars under this key, so
                                    // the next dispatch can compare against it.
                                    String propName = "paletteUrl";
                                    // The winning string is itself passed through resolveValue
                                    // before it is used as the palette URL.
                                    Object paletteValue = resolveValue(str);
                                    // Fixed to String, so the String branch is taken: the resolved
                                    // value becomes its toString(), or stays null.
                                    Class<?> paletteType = String.class;
                                    if (paletteType == Double.class) {
                                        paletteValue = ValueCastUtils.toDouble(paletteValue);
                                    } else if (paletteType == Float.class) {
                                        paletteValue = ValueCastUtils.toFloat(paletteValue);
                                    } else if (paletteType == Integer.class) {
                                        paletteValue = ValueCastUtils.toInteger(paletteValue);
                                    } else if (paletteType == Long.class) {
                                        paletteValue = ValueCastUtils.toLong(paletteValue);
                                    } else if (paletteType == String.class) {
                                        paletteValue = paletteValue != null ? paletteValue.toString() : null;
                                    } else if (paletteType != String.class && paletteType != Map.class) {
                                        if (paletteValue instanceof Map && !Map.class.isAssignableFrom(paletteType)) {
                                            try {
                                                Gson gson = GsonProvider.getGson();
                                                paletteValue = gson.fromJson(gson.toJson(paletteValue), paletteType);
                                            } catch (Exception e) {
                                                ExceptionReporter.report(e);
                                            }
                                        } else if (paletteValue instanceof List) {
                                            try {
                                                Type listType = new StringTypeToken6().getType();
                                                if (List.class.isAssignableFrom(paletteType)) {
                                                    Gson gson = GsonProvider.getGson();
                                                    paletteValue = gson.fromJson(gson.toJson(paletteValue), listType);
                                                }
                                            } catch (Exception e) {
                                                ExceptionReporter.report(e);
                                            }
                                        } else if (paletteValue instanceof String && List.class.isAssignableFrom(paletteType)) {
                                            paletteValue = LayoutStyleKt.toList((String) paletteValue);
                                        }
                                    }

                                    // Only a String survives this cast; anything else becomes
                                    // null.
                                    String castValue = paletteValue instanceof String ? (String) paletteValue : null;
                                    Object cachedValue = ((LinkedHashMap) extraVars).get(propName);
                                    String cache = cachedValue instanceof String ? (String) cachedValue : null;
                                    // These two log lines record the cache comparison;
                                    // isInitializing is always logged as true.
                                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ").append((Object) cache).append(", castValue = ").append((Object) castValue));
                                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ").append(true).append(" !cachedValue.deepEquals(castValue):").append(!LayoutStyleKt.deepEquals(cache, castValue)));
                                    // A non-null URL always reaches setPaletteImageUrl, whether it
                                    // changed or not; the cache is written only on a change.
                                    // Example: cache "u1" and new "u2" sets u2 and stores it.
                                    // Cache "u2" and new "u2" sets u2 again and leaves the cache
                                    // alone. Cache "u2" and new null stores null with no setter
                                    // call.
                                    if (!LayoutStyleKt.deepEquals(cache, castValue)) {
                                        if (castValue != null) {
                                            ((ImageLoadPresenter) getView()).setPaletteImageUrl(castValue);
                                        }
                                        extraVars.put(propName, castValue);
                                    } else if (castValue != null) {
                                        ((ImageLoadPresenter) getView()).setPaletteImageUrl(castValue);
                                    }
                                }
                                // Returning here means only one URL is processed per dispatch.
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * All setup is delegated to the base class.
     */
    public PlaceholderTemplate(NimbleTemplateContext context) {
        super(context);
    }
}
