/*
 * Binds template props onto a TuxButton. For each of font, text colour, variant, size, start icon,
 * enabled, auto-sizing and capsule, applyTemplateLayout resolves the prop's expression with
 * resolveValue, coerces the result to the type the setter takes, and compares it with the value
 * stored under a fixed key in the inherited getCache() map. A setter runs only when the value
 * changed, or when isInitializing asks for an unchanged value to be reapplied, and a changed value
 * is then stored. dispatchEvent handles the text prop with the same change check but no reapply
 * path, keeping its last value in extraVars.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.nimblecard.tako.model.NimbleViewProps;
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * TuxButton 模板
 */
public final class NimbleButtonTemplate extends BaseNimbleViewManager {
    public NimbleButtonTemplate(NimbleTemplateContext nimbleTemplateContext) {
        super(nimbleTemplateContext);
    }

    /**
     * Builds the view as a ContextViewWrapper on the given context with no props applied; values
     * reach the view later through applyTemplateLayout and dispatchEvent, which read it back with
     * getView().
     */
    @Override
    public final View createView(Context context) {
        ContextViewWrapper contextViewWrapper = new ContextViewWrapper(context);
        return contextViewWrapper;
    }

    /**
     * Pushes every styling prop onto the button in a fixed order: font, color, variant,
     * buttonSize, icon, enabled, autoSizing, capsule. Each block repeats the same steps: resolve,
     * coerce, cast, diff against the cache, then apply and store. isInitializing forces unchanged
     * non-null values onto the view again, so a freshly created button gets the full state even
     * when the cache already matches.
     */
    @Override
    public final void applyTemplateLayout(boolean isInitializing) {
        // The base layout runs first, so the inherited state that getTemplateData(), getView() and
        // getCache() read is in place before any prop is applied.
        super.applyTemplateLayout(isInitializing);
        TemplateData templateData = getTemplateData();
        // With no template data nothing is applied and the cache is left as it was.
        if (templateData == null) return;

        // The cast requires the managed view to be a TuxButton; every setter below goes through
        // this reference.
        TuxButton tuxButton = (TuxButton) getView();

        // props may be null; each block then finds no expression, its resolved value stays null,
        // and the null is compared against the cache like any other value.
        NimbleViewProps props = templateData.props;

        Object javaOnlyInstance = null;
        String fontExpr = null;
        if (props != null) {
            fontExpr = props.font;
        }
        // resolveValue is called only when the prop carries an expression; an absent font
        // expression leaves the value null.
        if (fontExpr != null) {
            javaOnlyInstance = this.resolveValue(fontExpr);
        }

        // The nested ternary chooses a conversion by target type. With Integer as the target, the
        // Double and Float tests fail and the Integer test matches, so the resolved value goes
        // through ValueParser.toInteger.
        javaOnlyInstance = (!(Integer.class.equals(Double.class)) ? (!(Integer.class.equals(Float.class)) ? (!(Integer.class == Integer.class) ? (!(Integer.class.equals(Long.class)) ? (!(Integer.class.equals(String.class)) ? javaOnlyInstance : (javaOnlyInstance != null ? javaOnlyInstance.toString() : null)) : ValueParser.toLong(javaOnlyInstance)) : ValueParser.toInteger(javaOnlyInstance)) : ValueParser.toFloat(javaOnlyInstance)) : ValueParser.toDouble(javaOnlyInstance));

        // The Map and List handling applies because the target is neither String nor Map. A Map
        // value is converted through Gson; a List value, or a String value, is left as is and is
        // then dropped by the Integer check further down.
        if (!(Integer.class.equals(String.class)) && !(Integer.class == Map.class)) {
            if (javaOnlyInstance instanceof Map && !Map.class.isAssignableFrom(Integer.class)) {
                try {
                    JsonHelper2.getInstance().getClass();
                    Gson gson = GsonHelper2.getGson();
                    // The Map is serialised to JSON and parsed back as Integer using the shared
                    // Gson instance from GsonHelper2.
                    javaOnlyInstance = gson.fromJson(gson.toJson(javaOnlyInstance), Integer.class);
                } catch (Exception e2) {
                    // A failed conversion is only logged; the Map stays in javaOnlyInstance and
                    // the instanceof check below turns it into null.
                    ViewUtils5.logException(e2);
                }
            } else if (javaOnlyInstance instanceof List) {
                try {
                    Type type = new FontTypeToken().getType();
                    // Converts only when List is assignable from Integer, which it is not, so a
                    // List value reaches the cast unchanged.
                    if (List.class.isAssignableFrom(Integer.class)) {
                        JsonHelper2.getInstance().getClass();
                        Gson gson = GsonHelper2.getGson();
                        javaOnlyInstance = gson.fromJson(gson.toJson(javaOnlyInstance), type);
                    }
                } catch (Exception e3) {
                    ViewUtils5.logException(e3);
                }
            } else if (javaOnlyInstance instanceof String && List.class.isAssignableFrom(Integer.class)) {
                javaOnlyInstance = LayoutStyleKt.parseList((String) javaOnlyInstance);
            }
        }

        // Any value that is not an Integer after the steps above becomes null here, so the font
        // stays null on unresolvable input.
        Integer font = javaOnlyInstance instanceof Integer ? (Integer) javaOnlyInstance : null;

        // A cached entry of the wrong type is treated as null, so for example a stored String
        // under "font" compares as if nothing were cached.
        Object cachedValue = ((LinkedHashMap) getCache()).get("font");
        if (!(cachedValue instanceof Integer)) {
            cachedValue = null;
        }
        // Both log lines record the cached value, the new value and the outcome of the deep
        // comparison that drives the update below.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ").append(cachedValue).append(", castValue = ").append(font));
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ").append(isInitializing).append(" !cachedValue.deepEquals(castValue):").append(!LayoutStyleKt.deepEquals(cachedValue, font)));
        // Example: cached 2 and new 2 with isInitializing false applies nothing; with
        // isInitializing true setTuxFont(2) runs again. Cached 2 and new null differ, so no setter
        // runs but null is stored, and the button keeps font 2 on screen.
        if (!LayoutStyleKt.deepEquals(cachedValue, font)) {
            // A null font is never pushed to the view; only the cache records it.
            if (font != null) {
                tuxButton.setTuxFont(font.intValue());
            }
            ((LinkedHashMap) getCache()).put("font", font);
        } else if (isInitializing && font != null) {
            // Reached only when the value is unchanged; the initializing pass reapplies it so the
            // view matches the cache.
            tuxButton.setTuxFont(font.intValue());
        }


        // Text colour follows the font steps: Integer target, so the value goes through
        // ValueParser.toInteger, and it is stored under the "color" key.
        Object javaOnlyInstance2 = null;
        String textColorExpr = null;
        if (props != null) {
            textColorExpr = props.textColor;
        }

        if (textColorExpr != null) {
            javaOnlyInstance2 = this.resolveValue(textColorExpr);
        }

        // Same selection as for font: Integer target, so ValueParser.toInteger converts the
        // resolved value.
        javaOnlyInstance2 = (!(Integer.class.equals(Double.class)) ? (!(Integer.class.equals(Float.class)) ? (!(Integer.class == Integer.class) ? (!(Integer.class.equals(Long.class)) ? (!(Integer.class.equals(String.class)) ? javaOnlyInstance2 : (javaOnlyInstance2 != null ? javaOnlyInstance2.toString() : null)) : ValueParser.toLong(javaOnlyInstance2)) : ValueParser.toInteger(javaOnlyInstance2)) : ValueParser.toFloat(javaOnlyInstance2)) : ValueParser.toDouble(javaOnlyInstance2));

        if (!(Integer.class.equals(String.class)) && !(Integer.class == Map.class)) {
            // A Map resolves through a Gson round trip into Integer; a failure is logged and the
            // value ends as null at the cast below.
            if (javaOnlyInstance2 instanceof Map && !Map.class.isAssignableFrom(Integer.class)) {
                try {
                    JsonHelper2.getInstance().getClass();
                    Gson gson = GsonHelper2.getGson();
                    javaOnlyInstance2 = gson.fromJson(gson.toJson(javaOnlyInstance2), Integer.class);
                } catch (Exception e4) {
                    ViewUtils5.logException(e4);
                }
            } else if (javaOnlyInstance2 instanceof List) {
                try {
                    Type type = new TextColorTypeToken().getType();
                    if (List.class.isAssignableFrom(Integer.class)) {
                        JsonHelper2.getInstance().getClass();
                        Gson gson = GsonHelper2.getGson();
                        javaOnlyInstance2 = gson.fromJson(gson.toJson(javaOnlyInstance2), type);
                    }
                } catch (Exception e5) {
                    ViewUtils5.logException(e5);
                }
            } else if (javaOnlyInstance2 instanceof String && List.class.isAssignableFrom(Integer.class)) {
                javaOnlyInstance2 = LayoutStyleKt.parseList((String) javaOnlyInstance2);
            }
        }

        // A non-Integer result, including a List left unconverted, becomes null here.
        Integer color = javaOnlyInstance2 instanceof Integer ? (Integer) javaOnlyInstance2 : null;

        Object cachedValue2 = ((LinkedHashMap) getCache()).get("color");
        if (!(cachedValue2 instanceof Integer)) {
            cachedValue2 = null;
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ").append(cachedValue2).append(", castValue = ").append(color));
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ").append(isInitializing).append(" !cachedValue.deepEquals(castValue):").append(!LayoutStyleKt.deepEquals(cachedValue2, color)));
        // A changed colour is applied only when non-null; the cache takes the new value either
        // way, null included.
        if (!LayoutStyleKt.deepEquals(cachedValue2, color)) {
            if (color != null) {
                tuxButton.setTextColor(color.intValue());
            }
            ((LinkedHashMap) getCache()).put("color", color);
        } else if (isInitializing && color != null) {
            // Reapplies an unchanged non-null colour on the initializing pass.
            tuxButton.setTextColor(color.intValue());
        }

        // Variant is resolved as a String and, unlike font and colour, reaches the view even when
        // null, through StyleParser.parseVariant.
        Object javaOnlyInstance3 = null;
        String variantExpr = null;
        if (props != null) {
            variantExpr = props.variant;
        }

        if (variantExpr != null) {
            javaOnlyInstance3 = this.resolveValue(variantExpr);
        }

        // With String as the target, the chain reaches the String test and returns toString() of
        // the resolved value, or null when nothing resolved; a number such as 1 becomes "1".
        Object variantObj = (!(String.class.equals(Double.class)) ? (!(String.class.equals(Float.class)) ? (!(String.class.equals(Integer.class)) ? (!(String.class.equals(Long.class)) ? (!(String.class == String.class) ? javaOnlyInstance3 : (javaOnlyInstance3 != null ? javaOnlyInstance3.toString() : null)) : ValueParser.toLong(javaOnlyInstance3)) : ValueParser.toInteger(javaOnlyInstance3)) : ValueParser.toFloat(javaOnlyInstance3)) : ValueParser.toDouble(javaOnlyInstance3));

        // The first test is false for a String target, so no Gson or list conversion runs and the
        // toString result goes straight to the cast.
        if (!(String.class == String.class) && !(String.class == Map.class)) {
            if (variantObj instanceof Map && !Map.class.isAssignableFrom(String.class)) {
                try {
                    JsonHelper2.getInstance().getClass();
                    Gson gson = GsonHelper2.getGson();
                    variantObj = gson.fromJson(gson.toJson(variantObj), String.class);
                } catch (Exception e4) {
                    ViewUtils5.logException(e4);
                }
            } else if (variantObj instanceof List) {
                try {
                    Type type = new VariantTypeToken().getType();
                    if (List.class.isAssignableFrom(String.class)) {
                        JsonHelper2.getInstance().getClass();
                        Gson gson = GsonHelper2.getGson();
                        variantObj = gson.fromJson(gson.toJson(variantObj), type);
                    }
                } catch (Exception e5) {
                    ViewUtils5.logException(e5);
                }
            } else if (variantObj instanceof String && List.class.isAssignableFrom(String.class)) {
                variantObj = LayoutStyleKt.parseList((String) variantObj);
            }
        }

        // After toString every non-null value is already a String, so this cast keeps it and only
        // null stays null.
        String variant = variantObj instanceof String ? (String) variantObj : null;

        // The variant cache entry is read back as a String; any other stored type counts as null.
        Object cachedVariant = ((LinkedHashMap) getCache()).get("variant");
        if (!(cachedVariant instanceof String)) {
            cachedVariant = null;
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ").append(cachedVariant).append(", castValue = ").append((Object) variant));
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ").append(isInitializing).append(" !cachedValue.deepEquals(castValue):").append(!LayoutStyleKt.deepEquals(cachedVariant, variant)));
        // Here the setter runs for null too: parseVariant decides what a missing variant maps to,
        // and null is then cached.
        if (!LayoutStyleKt.deepEquals(cachedVariant, variant)) {
            tuxButton.setButtonVariant(StyleParser.parseVariant(variant));
            ((LinkedHashMap) getCache()).put("variant", variant);
        } else if (isInitializing) {
            // On initialization an unchanged variant, null included, is pushed again through
            // parseVariant.
            tuxButton.setButtonVariant(StyleParser.parseVariant(variant));
        }

        // Size follows the variant steps with a String target and is cached under the key
        // "buttonSize", not "size".
        Object javaOnlyInstance5 = null;
        String sizeExpr = null;
        if (props != null) {
            sizeExpr = props.size;
        }

        if (sizeExpr != null) {
            javaOnlyInstance5 = this.resolveValue(sizeExpr);
        }

        // String target again, so the resolved size becomes its toString() text or null.
        Object sizeObj = (!(String.class.equals(Double.class)) ? (!(String.class.equals(Float.class)) ? (!(String.class.equals(Integer.class)) ? (!(String.class.equals(Long.class)) ? (!(String.class == String.class) ? javaOnlyInstance5 : (javaOnlyInstance5 != null ? javaOnlyInstance5.toString() : null)) : ValueParser.toLong(javaOnlyInstance5)) : ValueParser.toInteger(javaOnlyInstance5)) : ValueParser.toFloat(javaOnlyInstance5)) : ValueParser.toDouble(javaOnlyInstance5));

        if (!(String.class == String.class) && !(String.class == Map.class)) {
            if (sizeObj instanceof Map && !Map.class.isAssignableFrom(String.class)) {
                try {
                    JsonHelper2.getInstance().getClass();
                    Gson gson = GsonHelper2.getGson();
                    sizeObj = gson.fromJson(gson.toJson(sizeObj), String.class);
                } catch (Exception e4) {
                    ViewUtils5.logException(e4);
                }
            } else if (sizeObj instanceof List) {
                try {
                    Type type = new SizeTypeToken().getType();
                    if (List.class.isAssignableFrom(String.class)) {
                        JsonHelper2.getInstance().getClass();
                        Gson gson = GsonHelper2.getGson();
                        sizeObj = gson.fromJson(gson.toJson(sizeObj), type);
                    }
                } catch (Exception e5) {
                    ViewUtils5.logException(e5);
                }
            } else if (sizeObj instanceof String && List.class.isAssignableFrom(String.class)) {
                sizeObj = LayoutStyleKt.parseList((String) sizeObj);
            }
        }

        // Every non-null size is a String at this point; only null stays null.
        String size = sizeObj instanceof String ? (String) sizeObj : null;

        Object cachedSize = ((LinkedHashMap) getCache()).get("buttonSize");
        if (!(cachedSize instanceof String)) {
            cachedSize = null;
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ").append(cachedSize).append(", castValue = ").append((Object) size));
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ").append(isInitializing).append(" !cachedValue.deepEquals(castValue):").append(!LayoutStyleKt.deepEquals(cachedSize, size)));
        // parseSize maps the string, null included, to the size value passed to setButtonSize;
        // null is cached like any other value.
        if (!LayoutStyleKt.deepEquals(cachedSize, size)) {
            tuxButton.setButtonSize(StyleParser.parseSize(size));
            ((LinkedHashMap) getCache()).put("buttonSize", size);
        } else if (isInitializing) {
            // An unchanged size is reapplied on the initializing pass even when null.
            tuxButton.setButtonSize(StyleParser.parseSize(size));
        }

        // The icon prop resolves to an IconDrawableBuilder that supplies the start drawable and an
        // optional tint colour.
        Object javaOnlyInstance7 = null;
        String iconExpr = null;
        if (props != null) {
            iconExpr = props.icon;
        }

        if (iconExpr != null) {
            javaOnlyInstance7 = this.resolveValue(iconExpr);
        }

        // IconDrawableBuilder matches none of the number or String tests, so the chain returns the
        // resolved value unchanged.
        Object drawableObj = (!(IconDrawableBuilder.class.equals(Double.class)) ? (!(IconDrawableBuilder.class.equals(Float.class)) ? (!(IconDrawableBuilder.class.equals(Integer.class)) ? (!(IconDrawableBuilder.class.equals(Long.class)) ? (!(IconDrawableBuilder.class.equals(String.class)) ? javaOnlyInstance7 : (javaOnlyInstance7 != null ? javaOnlyInstance7.toString() : null)) : ValueParser.toLong(javaOnlyInstance7)) : ValueParser.toInteger(javaOnlyInstance7)) : ValueParser.toFloat(javaOnlyInstance7)) : ValueParser.toDouble(javaOnlyInstance7));

        if (!(IconDrawableBuilder.class.equals(String.class)) && !(IconDrawableBuilder.class == Map.class)) {
            // A Map value, such as one built from template JSON, is converted into an
            // IconDrawableBuilder by serialising it with Gson and parsing it back into that class.
            if (drawableObj instanceof Map && !Map.class.isAssignableFrom(IconDrawableBuilder.class)) {
                try {
                    JsonHelper2.getInstance().getClass();
                    Gson gson = GsonHelper2.getGson();
                    drawableObj = gson.fromJson(gson.toJson(drawableObj), IconDrawableBuilder.class);
                } catch (Exception e4) {
                    // A failed Gson conversion is logged and the Map is kept, so the cast below
                    // yields null and no icon is set.
                    ViewUtils5.logException(e4);
                }
            } else if (drawableObj instanceof List) {
                try {
                    Type type = new IconTypeToken().getType();
                    if (List.class.isAssignableFrom(IconDrawableBuilder.class)) {
                        JsonHelper2.getInstance().getClass();
                        Gson gson = GsonHelper2.getGson();
                        drawableObj = gson.fromJson(gson.toJson(drawableObj), type);
                    }
                } catch (Exception e5) {
                    ViewUtils5.logException(e5);
                }
            } else if (drawableObj instanceof String && List.class.isAssignableFrom(IconDrawableBuilder.class)) {
                drawableObj = LayoutStyleKt.parseList((String) drawableObj);
            }
        }

        // Any result that is not an IconDrawableBuilder, including an unconverted List, becomes
        // null.
        IconDrawableBuilder drawableBuilder = drawableObj instanceof IconDrawableBuilder ? (IconDrawableBuilder) drawableObj : null;

        Object cachedIcon = ((LinkedHashMap) getCache()).get("icon");
        if (!(cachedIcon instanceof IconDrawableBuilder)) {
            cachedIcon = null;
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ").append(cachedIcon).append(", castValue = ").append(drawableBuilder));
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ").append(isInitializing).append(" !cachedValue.deepEquals(castValue):").append(!LayoutStyleKt.deepEquals(cachedIcon, drawableBuilder)));
        // The icon and its size and tint are applied only when the builder differs from the cached
        // one or on initialization; changing the size prop alone does not resize the icon here.
        if (!LayoutStyleKt.deepEquals(cachedIcon, drawableBuilder)) {
            if (drawableBuilder != null) {
                // The drawable is set before the dimensions so the height and width below apply to
                // it.
                tuxButton.setButtonStartIcon( drawableBuilder.drawable);

                // The icon size comes from the raw size prop passed through formatText and
                // parseSize, not from the size value resolved above. Cases 0, 1, 2 and 3 give 14,
                // 16, 20 and 20 before the DpConverter2.toDp and DimensionUtils2.toPixels
                // conversion; any other result leaves the icon dimensions as they were.
                switch (StyleParser.parseSize(
                        props != null && props.size != null ? formatText(props.size) : null)) {
                    case 0:
                        tuxButton.setIconHeight(DimensionUtils2.toPixels(DpConverter2.toDp(14)));
                        tuxButton.setIconWidth(DimensionUtils2.toPixels(DpConverter2.toDp(14)));
                        break;
                    case 1:
                        tuxButton.setIconHeight(DimensionUtils2.toPixels(DpConverter2.toDp(16)));
                        tuxButton.setIconWidth(DimensionUtils2.toPixels(DpConverter2.toDp(16)));
                        break;
                    case 2:
                        tuxButton.setIconHeight(DimensionUtils2.toPixels(DpConverter2.toDp(20)));
                        tuxButton.setIconWidth(DimensionUtils2.toPixels(DpConverter2.toDp(20)));
                        break;
                    // Case 3 uses the same 20 as case 2.
                    case 3:
                        tuxButton.setIconHeight(DimensionUtils2.toPixels(DpConverter2.toDp(20)));
                        tuxButton.setIconWidth(DimensionUtils2.toPixels(DpConverter2.toDp(20)));
                        break;
                }

                // The tint is optional; a null tintColor leaves the icon's current tint in place.
                Integer tintColor = drawableBuilder.tintColor;
                if (tintColor != null) {
                    tuxButton.setIconTintColor((tintColor));
                }
            }
            ((LinkedHashMap) getCache()).put("icon", drawableBuilder);
        } else if (isInitializing && drawableBuilder != null) {
            // The initializing path repeats the drawable, size and tint steps for an unchanged,
            // non-null builder, without touching the cache.
            tuxButton.setButtonStartIcon(drawableBuilder.drawable);

            switch (StyleParser.parseSize(
                    props != null && props.size != null ? formatText(props.size) : null)) {
                case 0:
                    tuxButton.setIconHeight(DimensionUtils2.toPixels(DpConverter2.toDp(14)));
                    tuxButton.setIconWidth(DimensionUtils2.toPixels(DpConverter2.toDp(14)));
                    break;
                case 1:
                    tuxButton.setIconHeight(DimensionUtils2.toPixels(DpConverter2.toDp(16)));
                    tuxButton.setIconWidth(DimensionUtils2.toPixels(DpConverter2.toDp(16)));
                    break;
                case 2:
                    tuxButton.setIconHeight(DimensionUtils2.toPixels(DpConverter2.toDp(20)));
                    tuxButton.setIconWidth(DimensionUtils2.toPixels(DpConverter2.toDp(20)));
                    break;
                case 3:
                    tuxButton.setIconHeight(DimensionUtils2.toPixels(DpConverter2.toDp(20)));
                    tuxButton.setIconWidth(DimensionUtils2.toPixels(DpConverter2.toDp(20)));
                    break;
            }

            Integer tintColor = drawableBuilder.tintColor;
            if (tintColor != null) {
                tuxButton.setIconTintColor(tintColor);

            }
        }

        // Enabled is resolved to a Boolean; the chain returns the raw value, and only a Map goes
        // through Gson into Boolean.
        Object javaOnlyInstance9 = null;
        Object enabledExpr = null;
        if (props != null) {
            enabledExpr = props.enabled;
        }

        if (enabledExpr != null) {
            javaOnlyInstance9 = this.resolveValue(enabledExpr);
        }

        // Boolean matches none of the tests, so the resolved value passes through without parsing;
        // a String such as "true" is not converted and becomes null at the cast below.
        Object enabledObj = (!(Boolean.class.equals(Double.class)) ? (!(Boolean.class.equals(Float.class)) ? (!(Boolean.class.equals(Integer.class)) ? (!(Boolean.class.equals(Long.class)) ? (!(Boolean.class.equals(String.class)) ? javaOnlyInstance9 : (javaOnlyInstance9 != null ? javaOnlyInstance9.toString() : null)) : ValueParser.toLong(javaOnlyInstance9)) : ValueParser.toInteger(javaOnlyInstance9)) : ValueParser.toFloat(javaOnlyInstance9)) : ValueParser.toDouble(javaOnlyInstance9));

        if (!(Boolean.class.equals(String.class)) && !(Boolean.class == Map.class)) {
            // A Map is converted by the Gson round trip into Boolean; on failure it stays a Map
            // and ends as null.
            if (enabledObj instanceof Map && !Map.class.isAssignableFrom(Boolean.class)) {
                try {
                    JsonHelper2.getInstance().getClass();
                    Gson gson = GsonHelper2.getGson();
                    enabledObj = gson.fromJson(gson.toJson(enabledObj), Boolean.class);
                } catch (Exception e4) {
                    ViewUtils5.logException(e4);
                }
            } else if (enabledObj instanceof List) {
                try {
                    Type type = new EnabledTypeToken().getType();
                    if (List.class.isAssignableFrom(Boolean.class)) {
                        JsonHelper2.getInstance().getClass();
                        Gson gson = GsonHelper2.getGson();
                        enabledObj = gson.fromJson(gson.toJson(enabledObj), type);
                    }
                } catch (Exception e5) {
                    ViewUtils5.logException(e5);
                }
            } else if (enabledObj instanceof String && List.class.isAssignableFrom(Boolean.class)) {
                enabledObj = LayoutStyleKt.parseList((String) enabledObj);
            }
        }

        // Any non-Boolean result becomes null and is then never passed to setEnabled.
        Boolean isEnabled = enabledObj instanceof Boolean ? (Boolean) enabledObj : null;

        Object cachedEnabled = ((LinkedHashMap) getCache()).get("enabled");
        if (!(cachedEnabled instanceof Boolean)) {
            cachedEnabled = null;
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ").append(cachedEnabled).append(", castValue = ").append(isEnabled));
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ").append(isInitializing).append(" !cachedValue.deepEquals(castValue):").append(!LayoutStyleKt.deepEquals(cachedEnabled, isEnabled)));
        // A changed value is applied only when non-null, and the cache takes it, null included.
        if (!LayoutStyleKt.deepEquals(cachedEnabled, isEnabled)) {
            if (isEnabled != null) {
                tuxButton.setEnabled(isEnabled.booleanValue());
            }
            ((LinkedHashMap) getCache()).put("enabled", isEnabled);
        } else if (isInitializing && isEnabled != null) {
            tuxButton.setEnabled(isEnabled.booleanValue());
        }

        // Auto-sizing follows the enabled steps: Boolean target, raw pass-through, Map through
        // Gson, cached under "autoSizing".
        Object javaOnlyInstance11 = null;
        Object autoSizingExpr = null;
        if (props != null) {
            autoSizingExpr = props.autoSizing;
        }

        if (autoSizingExpr != null) {
            javaOnlyInstance11 = this.resolveValue(autoSizingExpr);
        }

        Object autoSizingObj = (!(Boolean.class.equals(Double.class)) ? (!(Boolean.class.equals(Float.class)) ? (!(Boolean.class.equals(Integer.class)) ? (!(Boolean.class.equals(Long.class)) ? (!(Boolean.class.equals(String.class)) ? javaOnlyInstance11 : (javaOnlyInstance11 != null ? javaOnlyInstance11.toString() : null)) : ValueParser.toLong(javaOnlyInstance11)) : ValueParser.toInteger(javaOnlyInstance11)) : ValueParser.toFloat(javaOnlyInstance11)) : ValueParser.toDouble(javaOnlyInstance11));

        if (!(Boolean.class.equals(String.class)) && !(Boolean.class == Map.class)) {
            if (autoSizingObj instanceof Map && !Map.class.isAssignableFrom(Boolean.class)) {
                try {
                    JsonHelper2.getInstance().getClass();
                    Gson gson = GsonHelper2.getGson();
                    autoSizingObj = gson.fromJson(gson.toJson(autoSizingObj), Boolean.class);
                } catch (Exception e4) {
                    ViewUtils5.logException(e4);
                }
            } else if (autoSizingObj instanceof List) {
                try {
                    Type type = new AutoSizingTypeToken().getType();
                    if (List.class.isAssignableFrom(Boolean.class)) {
                        JsonHelper2.getInstance().getClass();
                        Gson gson = GsonHelper2.getGson();
                        autoSizingObj = gson.fromJson(gson.toJson(autoSizingObj), type);
                    }
                } catch (Exception e5) {
                    ViewUtils5.logException(e5);
                }
            } else if (autoSizingObj instanceof String && List.class.isAssignableFrom(Boolean.class)) {
                autoSizingObj = LayoutStyleKt.parseList((String) autoSizingObj);
            }
        }

        // Only a real Boolean survives; anything else, including a String, becomes null.
        Boolean isAutoSizing = autoSizingObj instanceof Boolean ? (Boolean) autoSizingObj : null;

        Object cachedAutoSizing = ((LinkedHashMap) getCache()).get("autoSizing");
        if (!(cachedAutoSizing instanceof Boolean)) {
            cachedAutoSizing = null;
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ").append(cachedAutoSizing).append(", castValue = ").append(isAutoSizing));
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ").append(isInitializing).append(" !cachedValue.deepEquals(castValue):").append(!LayoutStyleKt.deepEquals(cachedAutoSizing, isAutoSizing)));
        // setAutoSizing runs on a change with a non-null value, or on the initializing pass for an
        // unchanged non-null one.
        if (!LayoutStyleKt.deepEquals(cachedAutoSizing, isAutoSizing)) {
            if (isAutoSizing != null) {
                tuxButton.setAutoSizing(isAutoSizing);
            }
            ((LinkedHashMap) getCache()).put("autoSizing", isAutoSizing);
        } else if (isInitializing && isAutoSizing != null) {
            tuxButton.setAutoSizing(isAutoSizing);

        }

        // Capsule follows the same Boolean steps and is handled last, so its branches can return
        // from the method directly.
        Object javaOnlyInstance13 = null;
        Object capsuleExpr = null;
        if (props != null) {
            capsuleExpr = props.capsule;
        }

        if (capsuleExpr != null) {
            javaOnlyInstance13 = this.resolveValue(capsuleExpr);
        }

        Object capsuleObj = (!(Boolean.class.equals(Double.class)) ? (!(Boolean.class.equals(Float.class)) ? (!(Boolean.class.equals(Integer.class)) ? (!(Boolean.class.equals(Long.class)) ? (!(Boolean.class.equals(String.class)) ? javaOnlyInstance13 : (javaOnlyInstance13 != null ? javaOnlyInstance13.toString() : null)) : ValueParser.toLong(javaOnlyInstance13)) : ValueParser.toInteger(javaOnlyInstance13)) : ValueParser.toFloat(javaOnlyInstance13)) : ValueParser.toDouble(javaOnlyInstance13));

        if (!(Boolean.class.equals(String.class)) && !(Boolean.class == Map.class)) {
            if (capsuleObj instanceof Map && !Map.class.isAssignableFrom(Boolean.class)) {
                try {
                    JsonHelper2.getInstance().getClass();
                    Gson gson = GsonHelper2.getGson();
                    capsuleObj = gson.fromJson(gson.toJson(capsuleObj), Boolean.class);
                } catch (Exception e4) {
                    ViewUtils5.logException(e4);
                }
            } else if (capsuleObj instanceof List) {
                try {
                    Type type = new CapsuleTypeToken().getType();
                    if (List.class.isAssignableFrom(Boolean.class)) {
                        JsonHelper2.getInstance().getClass();
                        Gson gson = GsonHelper2.getGson();
                        capsuleObj = gson.fromJson(gson.toJson(capsuleObj), type);
                    }
                } catch (Exception e5) {
                    ViewUtils5.logException(e5);
                }
            } else if (capsuleObj instanceof String && List.class.isAssignableFrom(Boolean.class)) {
                capsuleObj = LayoutStyleKt.parseList((String) capsuleObj);
            }
        }

        // Any result other than a Boolean becomes null here.
        Boolean isCapsule = capsuleObj instanceof Boolean ? (Boolean) capsuleObj : null;

        Object cachedCapsule = ((LinkedHashMap) getCache()).get("capsule");
        if (!(cachedCapsule instanceof Boolean)) {
            cachedCapsule = null;
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ").append(cachedCapsule).append(", castValue = ").append(isCapsule));
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ").append(isInitializing).append(" !cachedValue.deepEquals(castValue):").append(!LayoutStyleKt.deepEquals(cachedCapsule, isCapsule)));
        // The comparison is inverted relative to the blocks above: an equal value returns at once
        // after an optional initializing reapply, and only a changed value falls through to the
        // setter and cache update.
        if (LayoutStyleKt.deepEquals(cachedCapsule, isCapsule)) {
            if (isInitializing && isCapsule != null) {
                tuxButton.setCapsule(isCapsule);
                return;
            }
            return;
        }
        // A null capsule value leaves the view as it is while the cache records null.
        if (isCapsule != null) {
            tuxButton.setCapsule(isCapsule);
        }
        ((LinkedHashMap) getCache()).put("capsule", isCapsule);
    }

    /**
     * Resolves the text prop against the current data and writes it to the view when it changed.
     * Unlike the layout props, its last value lives in extraVars under "text", and an unchanged
     * value is never reapplied.
     */
    @Override
    public final void dispatchEvent(Map extVars, NimItemData itemData) {
        // The base dispatch runs first, so the text resolved below is read through resolveValue
        // afterwards.
        super.dispatchEvent(extVars, itemData);

        // Reads the templateData field directly; a null template or props leaves textExpr null,
        // and the text is then null.
        TemplateData templateData = this.templateData;

        Object javaOnlyInstance = null;
        Object value;
        NimbleViewProps props = null;
        if (templateData != null) {
            props = templateData.props;
        }
        String textExpr = null;
        if (props != null) {
            textExpr = props.text;
        }
        if (textExpr != null) {
            // Only a present text expression is resolved; its result becomes toString() or null,
            // since the target type is String.
            value = this.resolveValue(textExpr);
            javaOnlyInstance = (!(String.class.equals(Double.class)) ? (!(String.class.equals(Float.class)) ? (!(String.class.equals(Integer.class)) ? (!(String.class.equals(Long.class)) ? (!(String.class == String.class) ? value : (value != null ? value.toString() : null)) : ValueParser.toLong(value)) : ValueParser.toInteger(value)) : ValueParser.toFloat(value)) : ValueParser.toDouble(value));

            // For a String target this test is false, so neither the Gson nor the list conversion
            // runs.
            if (!(String.class == String.class) && !(String.class == Map.class)) {
                if (javaOnlyInstance instanceof Map && !Map.class.isAssignableFrom(String.class)) {
                    try {
                        GsonHelper2.INSTANCE.getClass();
                        Gson gson = GsonHelper2.getGson();
                        javaOnlyInstance = gson.fromJson(gson.toJson(javaOnlyInstance), String.class);
                    } catch (Exception e2) {
                        ViewUtils5.logException(e2);
                    }
                } else if (javaOnlyInstance instanceof List) {
                    try {
                        Type type = new TextTypeToken().getType();
                        if (List.class.isAssignableFrom(String.class)) {
                            GsonHelper2.INSTANCE.getClass();
                            Gson gson = GsonHelper2.getGson();
                            javaOnlyInstance = gson.fromJson(gson.toJson(javaOnlyInstance), type);
                        }
                    } catch (Exception e3) {
                        ViewUtils5.logException(e3);
                    }
                } else if (javaOnlyInstance instanceof String && List.class.isAssignableFrom(String.class)) {
                    javaOnlyInstance = LayoutStyleKt.parseList((String) javaOnlyInstance);
                }
            }
        }
        // Every non-null value is a String after toString, so only a missing text gives null.
        String text = javaOnlyInstance instanceof String ? (String) javaOnlyInstance : null;

        // The previous text is read from extraVars rather than getCache(); a non-String entry
        // counts as null.
        Object cachedValue = ((LinkedHashMap) this.extraVars).get("text");
        if (!(cachedValue instanceof String)) cachedValue = null;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ").append(cachedValue)
                .append(", castValue = ").append((Object) text));
        // The second log line always reports isInitializing as false, because this path has no
        // initializing reapply.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ").append(false)
                .append(" !cachedValue.deepEquals(castValue):").append(!LayoutStyleKt.deepEquals(cachedValue, text)));
        // An unchanged text, null included, leaves both the view and extraVars untouched.
        if (LayoutStyleKt.deepEquals(cachedValue, text)) return;
        // A null text does not clear what the view shows; only extraVars records the null.
        if (text != null) {
            ((TextView) getView()).setText(text);
        }
        // Storing the new value makes the next dispatch with the same text return early at the
        // comparison above.
        this.extraVars.put("text", text);


    }

}
