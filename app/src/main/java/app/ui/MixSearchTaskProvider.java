/*
 * Single-method contract that starts some work and returns its coroutine Job.
 */
package app.ui;

import kotlinx.coroutines.Job;

public interface MixSearchTaskProvider {
  Job run();
}
