/*
 * Wraps an ICU ULocale behind the LocaleHandler interface, with a builder and a dirty flag so
 * edits are collected and turned into a locale lazily. Each public method first calls
 * rebuildIfDirty, which rebuilds the locale only when edits are pending. ICU RuntimeExceptions are
 * rethrown as JsRangeException. A handler made from a tag starts with a builder and no locale; one
 * made from a ULocale starts with a locale and no builder.
 */
package app.ui;

import android.icu.util.ULocale;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class IcuLocaleHandler implements LocaleHandler {
    public ULocale locale;
    public ULocale.Builder localeBuilder;
    /**
     * True while the builder holds changes that are not yet reflected in the locale.
     */
    public boolean dirty;

    public IcuLocaleHandler(String languageTag) throws JsRangeException {
        this.localeBuilder = new ULocale.Builder();
        try {
            this.localeBuilder.setLanguageTag(languageTag);
        } catch (RuntimeException e) {
            throw new JsRangeException(e.getMessage());
        }
        // Marked dirty so the first read builds the locale; until then the locale is null.
        this.dirty = true;
    }

    public IcuLocaleHandler(ULocale locale) {
        this.locale = locale;
    }

    // Builds the locale from pending builder changes
    public final void rebuildIfDirty() throws JsRangeException {
        if (this.dirty) {
            try {
                this.locale = this.localeBuilder.build();
            } catch (RuntimeException e) {
                throw new JsRangeException(e.getMessage());
            }
            this.dirty = false;
        }
    }

    @Override
    public final void setUnicodeKeyword(String key, ArrayList values) throws JsRangeException {
        rebuildIfDirty();
        // A handler created from a ULocale has no builder yet, so one is seeded from the current
        // locale before the keyword is set.
        if (this.localeBuilder == null) {
            this.localeBuilder = new ULocale.Builder().setLocale(this.locale);
        }
        try {
            // The values are joined with hyphens, so ["a", "b"] becomes "a-b".
            this.localeBuilder.setUnicodeLocaleKeyword(key, TextUtils.join("-", values));
        } catch (RuntimeException e) {
            throw new JsRangeException(e.getMessage());
        }
        this.dirty = true;
    }

    @Override
    public final HashMap<String, String> getKeywords() throws JsRangeException {
        rebuildIfDirty();
        HashMap mappedKeys = new HashMap();
        Iterator<String> keys = this.locale.getKeywords();
        // ULocale returns null instead of an empty iterator when the locale has no keywords.
        if (keys != null) {
            while (keys.hasNext()) {
                String key = keys.next();
                // Keys with a known alias are reported under the alias
                Object mappedKey = KeywordAliases.aliases.containsKey(key) ? KeywordAliases.aliases.get(key) : key;
                mappedKeys.put(mappedKey, this.locale.getKeywordValue(key));
            }
        }
        return mappedKeys;
    }

    @Override
    public final LocaleHandler<ULocale> copy() throws JsRangeException {
        rebuildIfDirty();
        // The copy shares the built ULocale but gets no builder, so later keyword changes on
        // either handler stay separate.
        return new IcuLocaleHandler(this.locale);
    }

    @Override
    public final String toLanguageTag() throws JsRangeException {
        rebuildIfDirty();
        return this.locale.toLanguageTag();
    }

    @Override
    public final Object toLocaleNoExtensions() throws JsRangeException {
        rebuildIfDirty();
        ULocale.Builder builder = new ULocale.Builder();
        builder.setLocale(this.locale);
        // A fresh builder is used, so stripping extensions leaves this handler's own builder and
        // locale untouched.
        builder.clearExtensions();
        return builder.build();
    }

    @Override
    public final String toLanguageTagNoExtensions() throws JsRangeException {
        rebuildIfDirty();
        ULocale.Builder builder = new ULocale.Builder();
        builder.setLocale(this.locale);
        builder.clearExtensions();
        return builder.build().toLanguageTag();
    }

    @Override
    public final Object getLocale() throws JsRangeException {
        rebuildIfDirty();
        return this.locale;
    }
}
