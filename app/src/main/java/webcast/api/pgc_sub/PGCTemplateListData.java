package webcast.api.pgc_sub;

/**
 * The list of a creator subscription's price templates as the server sends it.
 */
public class PGCTemplateListData {
}
