package app.ui;

/**
 * Single-method provider that returns a Job from run.
 */
public interface MixSearchTaskProvider {
  Job run();
}
