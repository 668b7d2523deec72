package webcast.api.sub;

/**
 * The list of a live subscription's price templates as the server sends it.
 */
public class TemplateListData {
}
