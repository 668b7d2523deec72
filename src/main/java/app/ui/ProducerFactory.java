package app.ui;

/**
 * Creates a TrackerBase for a property delegate; the result may be null.
 */
public interface ProducerFactory {

    TrackerBase createProducer(final PropertyDelegate context);
}
