/*
 * Concatenates path and file with no separator, then calls fetch with true and that string, inside
 * a trace section.
 */
package app.ui

suspend fun GeckoResPathFetch(path: String, file: String, fetch: suspend (Boolean, String) -> Unit) { TraceSection.begin("BulletinImageGeckoManagerV2@3246.getGeckoResPathWithFetch\$2\$1"); fetch(true, StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append(path).append(file))); TraceSection.end("BulletinImageGeckoManagerV2@3246.getGeckoResPathWithFetch\$2\$1") }
