package webcast.im;

/**
 * The co-host part of a link message's business content. Its parts (the join, permit and
 * list-change contents) come with their classes.
 */
public class CohostContent {
}
