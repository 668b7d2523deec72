/*
 * Returns the source's identifier; only when it is null does it return what
 * FallbackChannelIdExtractor extracts from the schema.
 */
package app.ui;

public final class IdentifierResolver {
    public static String resolveIdentifier(IdentifierSource2 source) {
        String identifier = source.getIdentifier();
        return identifier == null ? FallbackChannelIdExtractor.extract(source.getSchema()) : identifier;
    }
}
