/*
 * Feed item spec of type 0 with default sections and diff, supplying the given factory.
 */
package app.ui

public class FeedTabTypeFactory(factory: DetailVideoViewHolderFactory) : FeedItemSpec(0, FeedItemSpecDefaults.defaultSections, FeedItemSpecDefaults.defaultDiffCallback, {
    factory
}) {
}
