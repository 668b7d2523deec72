/*
 * Compiles regular expressions on demand and keeps each compiled Pattern in a bounded cache keyed
 * by its source string.
 */
package app.ui;

import com.bytedance.mt.protector.impl.PatternProtector;

import java.util.regex.Pattern;

public final class PatternCache {
    public final BoundedCache2<String, Pattern> patterns = new BoundedCache2<>();

    public final Pattern getPattern(String regex) {
        Pattern pattern;
        BoundedCache2<String, Pattern> boundedCache2 = this.patterns;
        // Locks the same monitor that the synchronized BoundedCache2.put uses, so the read never
        // overlaps a write.
        synchronized (boundedCache2) {
            pattern = (Pattern) boundedCache2.map.get(regex);
        }
        if (pattern == null) {
            pattern = PatternProtector.compile(regex);
            this.patterns.put(regex, pattern);
        }
        return pattern;
    }
}
