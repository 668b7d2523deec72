/*
 * Empty abstract base extended by the ExternalGuideRequest and SparkRunTask payloads.
 */
package app.ui;

public abstract class SparkPayload {}
